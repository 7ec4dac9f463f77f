/*
 * Callbacks of a file browser: selection, long press with position, and a change of path.
 */
package fileexplorer

import java.io.File

interface FileExplorerNavigator {
    fun onFileSelected(file: File)
    fun onFileLongPressed(file: File, position: Int)
    fun onPathChanged(path: String)
}
