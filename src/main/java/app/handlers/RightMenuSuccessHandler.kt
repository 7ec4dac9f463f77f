package app.handlers

import pe.com.priririo.cubicol.domain.entity.rightUserMenu.RightUserMenuMainEntity

/**
 * Publishes a loaded right user menu to the view model's right menu source.
 */
class RightMenuSuccessHandler : Function1<RightUserMenuMainEntity, Unit> {
    val viewModel: MainViewModel

    constructor(viewModel: MainViewModel) {
        this.viewModel = viewModel
    }

    /**
     * The loaded menu goes to the view model's right menu source.
     */
    override fun invoke(p1: RightUserMenuMainEntity) {
        viewModel.rightMenuSource.value = p1
    }
}
