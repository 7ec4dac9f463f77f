/*
 * Passes an exam answer request, with its key, key time and token, to the endpoints and returns
 * their result as is.
 */
package repository

import source.IShowAnswerExamEndPoints

class ShowAnswerRepository(private val endPoints: IShowAnswerExamEndPoints) :
    pe.com.priririo.cubicol.domain.repository.ShowAnswerRepository {
    override suspend fun getAnswer(answerId: String, key: String, keyTime: String, token: String) =
        endPoints.getAnswer(answerId, key, keyTime, token)
}
