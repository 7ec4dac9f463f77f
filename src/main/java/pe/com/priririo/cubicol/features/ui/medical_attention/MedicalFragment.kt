/*
 * Shows the student's infirmary visits. onFragmentViewReady prepares the list, observes the view
 * model's attentions and asks for a load each time the view is created. A swipe is routed through
 * ListenerDispatcher with this fragment.
 */
package pe.com.priririo.cubicol.features.ui.medical_attention

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MedicalAdapter
import databinding.FragmentMedicalBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.cubicol.android.colegiomarianosantos.R
import ui.listeners.ListenerDispatcher

/** The student's visits to the infirmary; a swipe reads them again. */
class MedicalFragment : BaseFragment<FragmentMedicalBinding, MedicalViewModel>() {
    override val myViewModel: MedicalViewModel by viewModel()
    override val getLayoutId = R.layout.fragment_medical
    override val getBindingVariable = 94

    override fun onFragmentViewReady(view: View) {
        with(viewDataBinding) {
            medicalList.layoutManager = LinearLayoutManager(requireContext())
            swipeMedical.setOnRefreshListener(ListenerDispatcher(9, this@MedicalFragment))
        }
        // Every new list replaces the adapter with a new MedicalAdapter, and the observer stops
        // when the view is destroyed.
        myViewModel.attentions.observe(viewLifecycleOwner) { viewDataBinding.medicalList.adapter = MedicalAdapter(it) }
        // Runs on every view creation, so returning to this screen reads the visits again.
        myViewModel.loadMedicalAttention()
    }
}
