/*
 * Hands a successful child list to the view model, which stores it in sons.
 */
package app.handlers

import pe.com.priririo.cubicol.domain.entity.selectSon.SelectSonPrinEntity

class SelectSonSuccessHandler(private val viewModel: MainViewModel) : Function1<SelectSonPrinEntity, Unit> {
    override fun invoke(entity: SelectSonPrinEntity) {
        viewModel.handleUseCaseSelectSon(entity)
    }
}
