/*
 * Ends token renewal by hiding loading, then notifying the navigator if one is set. The
 * LoginEntity is not read.
 */
package app.handlers

import pe.com.priririo.cubicol.domain.entity.login.LoginEntity

// UpdateToken Use Case success handler
class UpdateTokenSuccessHandler(private val viewModel: MainViewModel) : Function1<LoginEntity, kotlin.Unit> {
    override fun invoke(p: LoginEntity) {
        viewModel.showLoading(false)
        viewModel.navigator?.onTokenRenewed()
    }
}
