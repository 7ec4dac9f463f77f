package fileexplorer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.adapter.FileExplorerAdapter
import pe.com.priririo.cubicol.features.base.BaseViewModel
import java.io.File
import preferences.SecureStorage

/**
 * Implementación de [BaseViewModel] para el [FileExplorerFragment].
 *
 */
class FileExplorerViewModel(
    private val secureStorage: SecureStorage,
) : BaseViewModel<FileExplorerNavigator>() {

    /**
     * Adaptador de la lista de archivos cuyo tipo de dato trabaja con [File].
     */
    val adapter = FileExplorerAdapter(
        arrayListOf(),
        { file -> navigator?.onFileSelected(file) },
        { file, position ->
            navigator?.onFileLongPressed(
                file,
                position
            )
        },
        { path -> navigator?.onPathChanged(path) },
    )

    /**
     * Funcionalidad "Live" con la ruta del directorio,
     * iniciada con la última ruta guardada.
     */
    val pathLiveData: MutableLiveData<String?> = MutableLiveData(secureStorage.lastPath())

    /**
     * Implementación "Live" con la lista de los archivos cargados.
     */
    val filesLiveData: MutableLiveData<List<File>?> = MutableLiveData()
    /**
     * This is the read-only view for observers. FileListLoaderJob assigns filesLiveData.value
     * directly, so it must run on the main thread. The value stays null until the first load.
     */
    val filesData: LiveData<List<File>?> = filesLiveData

}
