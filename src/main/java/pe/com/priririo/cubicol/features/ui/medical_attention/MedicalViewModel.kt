/*
 * Loads the infirmary visits of the student whose subject code is stored in secure storage. Each
 * success replaces attentions, and failures go to the base view model's handler.
 */
package pe.com.priririo.cubicol.features.ui.medical_attention

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import medical.attention.mapping.AttentionMapper
import pe.com.priririo.cubicol.domain.usecase.medicalAttention.GetMedicalAttentionUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.model.MedicalModelView
import preferences.SecureStorage

/** The student's visits to the infirmary. */
class MedicalViewModel(
    private val getMedicalAttentionUseCase: GetMedicalAttentionUseCase,
    private val mapper: AttentionMapper,
    private val secure: SecureStorage
) : BaseViewModel<Any>() {
    val attentions = MutableLiveData<List<MedicalModelView>>()

    fun loadMedicalAttention() {
        // The subject code is read at call time, so a changed child is picked up on the next load.
        // A null mapping result becomes an empty list, so observers always receive a list on
        // success.
        getMedicalAttentionUseCase(viewModelScope, GetMedicalAttentionUseCase.Params(secure.getSubjectCode())) { result ->
            result.either(::handleUseCaseFailureFromBase) { attentions.value = mapper.toModelViews(it).orEmpty() }
        }
    }
}
