package app.handlers

import pe.com.priririo.cubicol.domain.entity.courier.menu.CourierMenuPrinEntity

/**
 * Publishes a loaded courier menu to the view model's courier menu source.
 */
class CourierMenuSuccessHandler : Function1<CourierMenuPrinEntity, Unit> {
    val viewModel: MainViewModel

    constructor(viewModel: MainViewModel) {
        this.viewModel = viewModel
    }

    /**
     * The loaded menu goes to the view model's courier menu source.
     */
    override fun invoke(p1: CourierMenuPrinEntity) {
        viewModel.courierMenuSource.value = p1
    }
}
