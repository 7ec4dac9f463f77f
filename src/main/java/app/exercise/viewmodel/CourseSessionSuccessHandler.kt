/*
 * On a loaded session, hides loading and posts the session to sessionLive. The navigator's
 * no-sessions state is then shown when the list is empty.
 */
package app.exercise.viewmodel

import pe.com.priririo.cubicol.domain.entity.dorneTec.VCSessionPrinEntity

class CourseSessionSuccessHandler(private val viewModel: ExerciseCourseViewModel) :
    (VCSessionPrinEntity) -> Unit {
    override fun invoke(session: VCSessionPrinEntity) {
        with(viewModel) {
            showLoading(false)
            sessionLive.postValue(session)
            // only reported when data came back without any sessions
            session.datos?.let {
                if (it.sesiones.isNullOrEmpty()) {
                    navigator?.showNoSessions()
                }
            }

        }
    }

}
