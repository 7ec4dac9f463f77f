/*
 * Reacts to each exam-list emission for the course screen: it may open a non-cancelable exam
 * bottom sheet for the first exam, then reloads the list when preferences mark a reload as
 * pending. The fragment's canShowExamSheet flag gates the sheet. It is cleared after each non-null
 * emission and set again by the sheet's EnableExamFlagAction or by a pending reload. A reload
 * launches loadGalriTiaSelect on the fragment's view model with the stored teacher and profile
 * ids.
 */
package app.exercise.viewmodel

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import bottomsheet.VirtualExamBottomSheet
import kotlinx.coroutines.launch
import pe.com.priririo.cubicol.domain.usecase.galriTia.GetGalriTiaSelectUseCase
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.CourseDetailFragment
import pe.com.priririo.cubicol.model.GalriTiaSelectView

class ExamListObserver(
    private val fragment: CourseDetailFragment
) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        // Only a null emission returns here, and it leaves the flag untouched.
        val examList = data as List<GalriTiaSelectView>? ?: return
        println("#### OBSERVANDO LISTA DE EXAMEN SELECCIONADO")

        // An empty list has no exam to show, so no sheet opens.
        val exam = examList.firstOrNull()
        if (fragment.canShowExamSheet && exam != null) {
            println("### LOS DATOS A ENVIAR SON $examList")
            val bottomSheet = VirtualExamBottomSheet(
                fragment.navController,
                EnableExamFlagAction(fragment)
            ).apply {
                isCancelable = false
                arguments = bundleOf(
                    "BUNDLE_EXAM_OBJECT" to exam
                )
            }
            bottomSheet.show(fragment.childFragmentManager, "VIRTUAL_EXAM_BOTTOM_SHEET")
        }
        // Cleared whether or not a sheet opened, so later emissions stay silent until the flag is
        // re-armed.
        fragment.canShowExamSheet = false

        if (fragment.getAppPreferences().isExamReloadPending()) {
            fragment.canShowExamSheet = true
            val vm = fragment.myViewModel
            val period = fragment.period
            val idAssign = fragment.idAssign
            val s = vm.secure

            val role = s.getRole()
            println("#### EL CODIGO ES: ${s.getProfileId()}")
            // The role check has no effect: every role loads the list the same way
            role.equals("FAM", ignoreCase = true)
            val profileId = s.getProfileId()
            vm.showLoading(true)
            val params = GetGalriTiaSelectUseCase.Params(
                s.getTeacherId(), profileId, period, idAssign
            )
            vm.viewModelScope.launch {
                vm.loadGalriTiaSelect(params)
            }
            // Cleared right after the launch, before the load completes.
            fragment.getAppPreferences().setExamReloadPending(false)
        }
    }
}
