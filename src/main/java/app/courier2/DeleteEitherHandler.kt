package app.courier2

import pe.com.priririo.cubicol.domain.entity.Either

class DeleteEitherHandler(private val presenter: CourierSendViewModel):Function1<Either, Unit> {

    override fun invoke(either: Either) {

        either.either(
                {
                    presenter.handleUseCaseFailureFromBase(it)
                },
                {


                    presenter.showLoading(false)
                    // Any other status only hides loading; the navigator is not told.
                    if (it.status == "success"){
                        presenter.ccRecipientInput.j("success")
                        // With a null navigator the callback is skipped.
                        presenter.navigator?.onAttachmentDeleted()
                    }


                }
        )
    }

}
