/*
 * Lists downloaded files through FileExplorerViewModel. A change of pathLiveData starts
 * FileListLoaderJob, whose result comes back in filesData and fills the adapter. onPathChanged is
 * how this fragment changes the path, so opening a folder reloads the list through that observer.
 */
package pe.com.priririo.cubicol.features.ui.fileExplorer

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.FileExplorerBinding
import fileexplorer.FileExplorerBackCallback
import fileexplorer.FileExplorerNavigator
import fileexplorer.FileExplorerViewModel
import fileexplorer.FileListLoaderJob
import fileutil.UriFileUtils
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.cubicol.android.colegiomarianosantos.R

/** The files the app downloaded; a tap opens one or goes into a folder. */
class FileExplorerFragment : BaseFragment<FileExplorerBinding, FileExplorerViewModel>(), FileExplorerNavigator {
    override val myViewModel: FileExplorerViewModel by viewModel()
    override val getLayoutId = R.layout.file_explorer
    override val getBindingVariable = 94

    lateinit var navController: NavController

    override fun onFragmentViewReady(view: View) {
        navController = NavHostFragment.findNavController(this)
        myViewModel.navigator = this
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, FileExplorerBackCallback(this))
        viewDataBinding.files.layoutManager = LinearLayoutManager(requireContext())
        viewDataBinding.files.adapter = myViewModel.adapter
        myViewModel.filesData.observe(viewLifecycleOwner) { files ->
            myViewModel.adapter.replaceFiles(files.orEmpty())
            // A null list is treated as empty: the adapter gets no rows and the empty view shows.
            viewDataBinding.emptyView.visibility = if (files.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        // Loaded again whenever a folder is opened.
        myViewModel.pathLiveData.observe(viewLifecycleOwner) { FileListLoaderJob(this).load() }
    }

    /**
     * Opening is handed to UriFileUtils with the activity as the context.
     */
    override fun onFileSelected(file: File) = UriFileUtils.openFile(requireActivity(), file)

    /**
     * Shows the name and the size in bytes; a 2048-byte report.pdf gives "report.pdf (2048
     * bytes)".
     */
    override fun onFileLongPressed(file: File, position: Int) = showToast("${file.name} (${file.length()} bytes)")

    override fun onPathChanged(path: String) {
        // Setting value must happen on the main thread; the path observer then starts a reload.
        myViewModel.pathLiveData.value = path
    }
}
