package fileexplorer

import pe.com.priririo.cubicol.features.ui.fileExplorer.FileExplorerFragment
import java.io.File

/**
 * Implementación de un trabajo de carga de la lista de archivos para el [FileExplorerFragment].
 *
 * @param fragment Fragment cuya lista de archivos se carga.
 */
class FileListLoaderJob(
    private val fragment: FileExplorerFragment,
) {

    /**
     * Implementación de un comparador de la marca de tiempo más antigua a la más reciente.
     */
    class FileTimestampComparator : Comparator<File> {
        /**
         * Both arguments are asserted non-null, so a null element throws.
         */
        override fun compare(p0: File?, p1: File?): Int {
            return p0!!.lastModified() compareTo p1!!.lastModified()
        }
    }

    /**
     * Obtiene la lista de archivos y carpetas del directorio actual
     * y la entrega al ViewModel del [FileExplorerFragment].
     */
    fun load() {
        // The folder the user went into (the view model's path), else the app's files directory.
        val files = (fragment.myViewModel.pathLiveData.value?.takeIf { it.isNotEmpty() }?.let(::File)
            ?: fragment.requireContext().filesDir).listFiles()

        // Files are sorted oldest first, and filtering keeps that order.
        if (files.size > 1) {
            files.sortWith(FileTimestampComparator())
        }
        val filteredFiles = ArrayList<File>()

        files.forEach { f ->
            if (f.canRead()) {
                if (f.isFile || f.isDirectory) {
                    // filtro de archivos de app
                    if (!f.name.contains("PersistedInstallation", true)
                        && !f.name.contains("generatefid", true)
                    ) {
                        filteredFiles.add(f)
                    }
                }
            }
        }

        // An empty directory, or one whose files are all filtered out, posts an empty list.
        val viewModel = fragment.myViewModel
        val fileList = filteredFiles.toList()
        println("### RECIBIENDO :$fileList")
        viewModel.filesLiveData.value = fileList
    }

}
