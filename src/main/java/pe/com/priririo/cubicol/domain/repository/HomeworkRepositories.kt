/*
 * Three contracts for homework, one each for showing, editing and making it. Each takes the Params
 * of its matching use case whole and answers either a Failure or that action's entity.
 * GetEditHomeworkUseCase hands its Params straight to editHomework, so a field added to that
 * Params reaches the implementation without any change to the signatures here.
 */
package pe.com.priririo.cubicol.domain.repository

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.editHomework.EditHomeworkMainEntity
import pe.com.priririo.cubicol.domain.entity.makeHomework.MakeHomeworkPrinEntity
import pe.com.priririo.cubicol.domain.entity.showHomework.ShowHomeworkMainEntity
import pe.com.priririo.cubicol.domain.usecase.editHomework.GetEditHomeworkUseCase
import pe.com.priririo.cubicol.domain.usecase.makeHomework.GetMakeHomeworkUseCase
import pe.com.priririo.cubicol.domain.usecase.showHomework.GetShowHomeworkUseCase

interface ShowHomeworkRepository {
    suspend fun showHomework(params: GetShowHomeworkUseCase.Params): Either<Failure, ShowHomeworkMainEntity>
}

interface EditHomeworkRepository {
    suspend fun editHomework(params: GetEditHomeworkUseCase.Params): Either<Failure, EditHomeworkMainEntity>
}

/**
 * The entity type here is MakeHomeworkPrinEntity, unlike the Main entities that the show and edit
 * calls answer.
 */
interface MakeHomeworkRepository {
    suspend fun makeHomework(params: GetMakeHomeworkUseCase.Params): Either<Failure, MakeHomeworkPrinEntity>
}
