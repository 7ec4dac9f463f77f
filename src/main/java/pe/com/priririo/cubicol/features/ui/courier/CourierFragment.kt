/*
 * Shows one mail folder through CourierViewModel. loadCourier fetches a folder's messages,
 * optionally with a search query, and every courierList post replaces the adapter's rows. folderId
 * holds the current folder for showFolder, the search submit and a recreated view; on first start
 * it comes from the label in secure storage. A row tap opens the reader or compose screen, a long
 * press toggles selection, and the row menu goes to CourierMenuItemListener.
 */
package pe.com.priririo.cubicol.features.ui.courier

import android.view.View
import android.widget.EditText
import android.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.courier2.CourierBackCallback
import app.courier2.CourierButtonsTintHandler
import app.courier2.CourierClickListener
import app.courier2.CourierMenuItemListener
import app.courier2.SearchFocusListener
import app.courier2.SearchBarTintHandler
import app.handlers.MainActivityNavClickListener
import courier.CourierNavigator
import databinding.FragmentCourierBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.domain.entity.courier.move.CourierMoveMessageRequest
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.model.EmailView
import pe.cubicol.android.colegiomarianosantos.R

/** A mail folder's messages: search, a row's menu, selection, and reading a message. */
class CourierFragment : BaseFragment<FragmentCourierBinding, CourierViewModel>(), CourierNavigator {
    override val myViewModel: CourierViewModel by viewModel()
    override val getLayoutId = R.layout.fragment_courier
    override val getBindingVariable = 94

    lateinit var navController: NavController
    /** The folder shown (its label id); null is the inbox. */
    var folderId: Int? = null
    val messagesToMove: MutableList<CourierMoveMessageRequest> = mutableListOf()

    override fun onFragmentViewReady(view: View) {
        navController = NavHostFragment.findNavController(this)
        myViewModel.navigator = this
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, CourierBackCallback(this))
        with(viewDataBinding) {
            emails.layoutManager = LinearLayoutManager(requireContext())
            emails.adapter = myViewModel.adapter
            searchButton.setOnClickListener(CourierClickListener(this@CourierFragment, 0))
            actionButton.setOnClickListener(MainActivityNavClickListener(requireActivity() as MainActivity, 0))
            searchView.setOnCloseListener {
                CourierClickListener(this@CourierFragment, 1).onClick(searchView)
                // Returning false lets SearchView also run its own close handling.
                false
            }
            // The search view's inner text field, found by the AppCompat id; the !! throws if it
            // is absent.
            val searchText = searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)!!
            searchText.onFocusChangeListener = SearchFocusListener(searchText, this@CourierFragment)
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Searches the folder shown, or label 1 when none is set. Returning true marks
                    // the submit as handled.
                    myViewModel.loadCourier(folderId ?: 1, query)
                    return true
                }

                // Typing alone does not search; only a submit does.
                override fun onQueryTextChange(newText: String) = false
            })
        }
        myViewModel.courierList.observe(viewLifecycleOwner) { list ->
            myViewModel.adapter.emails.clear()
            myViewModel.adapter.emails.addAll(list)
            myViewModel.adapter.notifyDataSetChanged()
        }
        myViewModel.message.observe(viewLifecycleOwner) { showToast(it) }
        // The + button and the search bar take the school's colour.
        (requireActivity() as MainActivity).myViewModel.mainColor.observe(viewLifecycleOwner, CourierButtonsTintHandler(this)::invoke)
        (requireActivity() as MainActivity).myViewModel.mainColor.observe(viewLifecycleOwner, SearchBarTintHandler(this)::invoke)
        // A folder already chosen survives a recreated view because the field outlives it; only
        // null falls back to the stored label.
        showFolder(folderId ?: (requireActivity() as MainActivity).myViewModel.secure.getCourierLabel())
    }

    /** Shows another folder, as picked in the folder menu. */
    fun showFolder(folder: Int) {
        // Stored before loading so a later search uses the same folder; the null query loads it
        // without a search term.
        folderId = folder
        myViewModel.loadCourier(folder, null)
    }

    /** Marks the row as selected, or unselects it. */
    fun selectItem(position: Int) {
        val adapter = myViewModel.adapter
        // A missing position counts as false, so the first press gives true and the second false.
        // selectedPosition records the last row touched, whatever its new state.
        adapter.checkedPositions.put(position, !adapter.checkedPositions.get(position, false))
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
    }

    /** A draft opens to be written on; any other message to be read. */
    override fun onItemClick(email: EmailView, position: Int) {
        // A draft opens in compose with its id, which composeType 3 then keeps as the draft id.
        // Any other label opens in the reader.
        if (email.label == "3") navController.navigate(R.id.composeReplyFragment, bundleOf("BUNDLE_ID_PUB_COURIER" to email.id, "EmailBundleKey" to email))
        else navController.navigate(R.id.courierReadFragment, bundleOf("EmailBundleKey" to email))
    }

    override fun onLongItemClick(email: EmailView, position: Int) = selectItem(position)

    override fun onItemViewClick(email: EmailView, position: Int, view: View) {
        PopupMenu(requireContext(), view).apply {
            inflate(R.menu.email_row)
            setOnMenuItemClickListener(CourierMenuItemListener(this@CourierFragment, position, email))
            show()
        }
    }

    override fun setEmptyState(empty: Boolean) {
        viewDataBinding.emptyView.visibility = if (empty) View.VISIBLE else View.GONE
    }
}
