package app.courier2

import pe.com.priririo.cubicol.domain.entity.Either

class ComposeEitherHandler(private val owner: CourierReadViewModel):Function1<Either, Unit> {

    override fun invoke(either: Either) {
        // Each outcome goes to the matching download handler bound to owner.
        either.either(DownloadFailureHandler(owner), DownloadSuccessHandler(owner))
    }

}
