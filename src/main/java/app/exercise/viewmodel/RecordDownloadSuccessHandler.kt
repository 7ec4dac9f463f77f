/*
 * Hands a downloaded record body to the view model's download handler.
 */
package app.exercise.viewmodel

import okhttp3.ResponseBody

class RecordDownloadSuccessHandler(
    private val receiver: ExerciseDetailViewModel
) : Function1<ResponseBody, Unit> {
    override fun invoke(p1: ResponseBody) { receiver.handleUseCaseDownloadFile(p1) }
}
