package repository

import pe.com.priririo.cubicol.data.network.source.IChangeSonEnrollment
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure

/** Changes the enrollment of the child the app shows; the result is the school's answer as text. */
class ChangeSonRepository(private val endPoints: IChangeSonEnrollment) :
    pe.com.priririo.cubicol.domain.repository.ChangeSonRepository {
    override suspend fun changeSonEnrollment(matricula: String): Either<Failure, String> =
        when (val result = endPoints.selectSon(matricula)) {
            is Either.Left -> result
            is Either.Right -> Either.Right(result.b.string())
        }
}
