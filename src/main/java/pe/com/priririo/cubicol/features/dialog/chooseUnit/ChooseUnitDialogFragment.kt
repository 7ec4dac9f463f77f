/*
 * Shows a period's units in a two-column grid inside a full-screen transparent dialog, and
 * navigates to course detail when a unit is tapped. onCreateView reads the units and period from
 * the arguments. onViewCreated marks the starting selection once, reads the course, refills the
 * adapter and wires the recycler. onUnitSelected depends on the NavController resolved in
 * onViewCreated.
 */
package pe.com.priririo.cubicol.features.dialog.chooseUnit

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager

import app.adapter.UnitAdapter

import listener.UnitSelectionListener

import org.koin.android.ext.android.inject

import pe.com.priririo.cubicol.model.CourseView
import pe.com.priririo.cubicol.model.PeriodView
import pe.com.priririo.cubicol.model.UnitView
import pe.cubicol.android.colegiomarianosantos.R

import databinding.DialogFragmentChooseUnitBinding

import preferences.SecureStorage

class ChooseUnitDialogFragment :

    DialogFragment(), UnitSelectionListener {

    /**
     * The adapter receives these same UnitView instances, so flags set here appear in the grid.
     */
    private val units: MutableList<UnitView> = mutableListOf()
    private val adapter: UnitAdapter
    private var course: CourseView? = null
    var period: PeriodView? = null
    private lateinit var binding: DialogFragmentChooseUnitBinding
    private lateinit var navController: NavController
    var viewCreatedCount = 0

    init {
        val secureStorage: SecureStorage by inject()
        adapter = UnitAdapter(mutableListOf(), secureStorage.settings, this)
    }

    /**
     * Keeps a single selection: tapping position 2 of four units leaves only item 2 selected
     * before navigating.
     */
    override fun onUnitSelected(unit: UnitView, position: Int) {
        adapter.items.forEach {
            it.isSelected = false
        }
        adapter.items[position].isSelected = true
        adapter.notifyDataSetChanged()
        // course and period are null here when their arguments were absent.
        val bundle = bundleOf("UnitKey" to unit, "teacherBundle" to course, "PeriodKey" to period)
        navController.navigate(R.id.courseDetailFragment, bundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // requestFeature must run before the window's content is set, which is why it happens here
        // and not in onStart.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.attributes.windowAnimations = R.style.DialogAnimation
        println("### ONCREATEVIEW DIALOG UNIT")
        // When UnitsKey is missing, units keeps whatever it already held; otherwise it is replaced
        // wholesale.
        val unitsRaw = arguments?.get("UnitsKey") as List<UnitView>?
        if (unitsRaw != null) {
            units.clear()
            units.addAll(unitsRaw)
        }
        period = arguments?.get("PeriodKey") as PeriodView?
        println("### LA CANTIDAD DE UNIDADES CREATE VIEW: ${units.size}")

        binding = DialogFragmentChooseUnitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        println("### ONVIEWCREATED DIALOG UNIT")
        // This lateinit must be set before any tap reaches onUnitSelected.
        navController = Navigation.findNavController(requireActivity(), R.id.navHost)
        println("### LA CANTIDAD DE UNIDADES VIEW CREATED: ${units.size}")
        // The starting selection is applied only on this instance's first view; later views keep
        // the isSelected flags already on the units.
        if (viewCreatedCount <= 0) {
            if (units.isNotEmpty()){
                println("###CONFIGURANDO PERIODO ACTUAL")
                val actualUnit = units.firstOrNull {
                    it.isActualUnit
                }
                println("### LA UNIDAD ACTUAL ES : $actualUnit")
                // With no unit flagged as current, the first unit is selected and all isActualUnit
                // flags are cleared.
                if (actualUnit == null){
                    units.forEach {
                        it.isActualUnit = false
                    }
                    units[0].isSelected = true
                } else {
                    // Example: for units [A, B, C] with B flagged as current, index 1 is selected
                    // and B's flag is cleared.
                    val unitIndex = units.indexOf(actualUnit)
                    // Clear the current-unit flag on every unit
                    units.forEach {
                        it.isActualUnit = false
                    }
                    units[unitIndex].isSelected = true
                }
            } else {
                println("###CONFIGURANDO PERIO NILL")
            }
        }
        viewCreatedCount++
        course = arguments?.get("teacherBundle") as CourseView?
        adapter.items.clear()
        adapter.items.addAll(units)
        adapter.notifyDataSetChanged()

        // A tap outside the grid, on the background view, closes the dialog.
        binding.backgroundView.setOnClickListener { dismiss() }
        binding.unitsRecycler.apply {
            layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_up_to_down)
            layoutManager = GridLayoutManager(context, 2)
            adapter = this@ChooseUnitDialogFragment.adapter
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog already exists in onStart, so its window can be given a transparent
        // background and stretched to full screen.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

}
