/*
 * Shows the incidents from IncidenceViewModel in a list. Each posted list builds a new
 * IncidentAdapter instead of updating the old one. loadIncidents runs after the observer is
 * attached.
 */
package pe.com.priririo.cubicol.features.ui.incidents

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.IncidentAdapter
import databinding.FragmentIncidentsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.cubicol.android.colegiomarianosantos.R
import ui.listeners.ListenerDispatcher

/** The student's incidents; a swipe reads them again. */
class IncidenceFragment : BaseFragment<FragmentIncidentsBinding, IncidenceViewModel>() {
    override val myViewModel: IncidenceViewModel by viewModel()
    override val getLayoutId = R.layout.fragment_incidents
    override val getBindingVariable = 94

    override fun onFragmentViewReady(view: View) {
        with(viewDataBinding) {
            incidentsList.layoutManager = LinearLayoutManager(requireContext())
            swipeIncidents.setOnRefreshListener(ListenerDispatcher(8, this@IncidenceFragment))
        }
        // Until the first list arrives, the list has a layout manager but no adapter.
        myViewModel.incidents.observe(viewLifecycleOwner) { viewDataBinding.incidentsList.adapter = IncidentAdapter(it) }
        myViewModel.loadIncidents()
    }
}
