/*
 * Acts on a successful check-app response by comparing the server's version code with 14: a higher
 * code offers the new version through the navigator, and a lower one starts the update-version use
 * case with "14" and "android".
 */
package app.handlers

import extensions.Extensions
import pe.com.priririo.cubicol.domain.entity.checkApp.CheckAppMainEntity
import pe.com.priririo.cubicol.domain.usecase.updateVersion.GetUpdateVersionUseCase
import pe.com.priririo.cubicol.model.NewVersionView

class CheckAppSuccessHandler(private val viewModel: MainViewModel) : Function1<CheckAppMainEntity, kotlin.Unit> {
    override fun invoke(p: CheckAppMainEntity) {
        // The status match ignores case, so "SUCCESS" also passes. Any other status, null datos or
        // null version_code ends with no action.
        if (p.status.equals("success", ignoreCase = true)) {
            val datos = p.datos
            if (datos != null) {
                val versionCodeStr = datos.version_code
                if (versionCodeStr != null) {
                    // Non-numeric text makes toInt throw NumberFormatException. For example, "15"
                    // shows the new-version view, "9" starts the update, and "14" does nothing.
                    val versionCode = versionCodeStr.toInt()
                    // 14 is this build's version code
                    if (versionCode > 14) {
                        // A missing message or url becomes an empty string rather than null.
                        val mensaje = datos.mensaje ?: ""
                        val url = datos.url ?: ""
                        val newVersion = NewVersionView(
                            mensaje, url, viewModel.secureStorage.getAppVersion()
                        )
                        viewModel.navigator?.showNewVersion(newVersion)
                    } else if (versionCode < 14) {
                        val params = GetUpdateVersionUseCase.Params("14", "android")
                        viewModel.updateVersionUseCase(Extensions.viewModelScope(viewModel), params, EitherUpdateVersionHandler(viewModel))
                    }
                }
            }
        }
    }
}
