/*
 * Shows the library. loadLibrary fills the types LiveData, and each delivery builds a horizontal
 * strip of types. Picking a type writes the header, builds a new book adapter for that type's
 * books and applies the current search text to it. The search view filters whichever book adapter
 * is current. Tapping a book passes its url to the main activity's view model to download.
 */
package pe.com.priririo.cubicol.features.ui.virtual_library

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.LibraryBookAdapter
import app.courier2.ReplyFocusListener
import app.adapter.LibraryTypeAdapter
import app.databinding.LibraryBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.cubicol.android.colegiomarianosantos.R

/** The virtual library: a type picked shows its books, the search narrows them by title, a book opens. */
class LibraryFragment : BaseFragment<LibraryBinding, LibraryViewModel>() {
    override val myViewModel: LibraryViewModel by viewModel()
    override val getLayoutId = R.layout.fragment_library
    override val getBindingVariable = 94

    /**
     * Null until the first type is picked and replaced on every pick, hence the ?. calls: typing
     * before any pick filters nothing.
     */
    var bookAdapter: LibraryBookAdapter? = null

    override fun onFragmentViewReady(view: View) {
        with(viewDataBinding) {
            typesList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            booksList.layoutManager = LinearLayoutManager(requireContext())
            // The !! throws if the search view holds no text field with this id.
            searchView.findViewById<View>(androidx.appcompat.R.id.search_src_text)!!.onFocusChangeListener = ReplyFocusListener(this@LibraryFragment, 2)
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering already runs on every change.
                override fun onQueryTextSubmit(query: String) = false

                override fun onQueryTextChange(newText: String): Boolean {
                    bookAdapter?.filter?.filter(newText)
                    return true
                }
            })
        }
        // Each delivery replaces the type adapter. The books list keeps its old adapter until a
        // type is picked again.
        myViewModel.types.observe(viewLifecycleOwner) { types ->
            viewDataBinding.typesList.adapter = LibraryTypeAdapter(types) { publishes, name, description ->
                viewDataBinding.headerView.text = getString(R.string.library_header, name, description)
                bookAdapter = LibraryBookAdapter(publishes) { book, _ ->
                    // The book's file is read and opened as the main screen opens its files.
                    book.url?.let { (requireActivity() as MainActivity).myViewModel.download(it, it.substringAfterLast('/')) }
                }
                viewDataBinding.booksList.adapter = bookAdapter
                // The typed filter applies to the type picked too.
                bookAdapter?.filter?.filter(viewDataBinding.searchView.query)
            }
        }
        myViewModel.loadLibrary()
    }
}
