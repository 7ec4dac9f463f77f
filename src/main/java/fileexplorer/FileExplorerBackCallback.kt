package fileexplorer

import androidx.activity.OnBackPressedCallback
import pe.com.priririo.cubicol.features.ui.fileExplorer.FileExplorerFragment

/**
 * Implementación de [OnBackPressedCallback] para el [FileExplorerFragment]
 * cuya labor consiste en volver al destino anterior
 * cuando hay un destino actual en la pila de navegación.
 */
class FileExplorerBackCallback(
    private val fragment: FileExplorerFragment,
) : OnBackPressedCallback(true) {

    /**
     * This callback is enabled from creation, so it always takes the back press. With no current
     * destination the press is consumed and nothing happens.
     */
    override fun handleOnBackPressed() {
        with(fragment.navController) {
            if (currentBackStackEntry?.destination != null) {
                navigateUp()
            }
        }
    }

}
