package showAnswerExam

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import pe.com.priririo.cubicol.domain.usecase.showAnswerExam.GetShowAnswerExamUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import preferences.SecureStorage

/** An exam attempt's answers, read with the session from the attempt's result link. */
class ShowAnswerExamViewModel(
    private val getShowAnswerExamUseCase: GetShowAnswerExamUseCase,
    private val secure: SecureStorage
) : BaseViewModel<Any>() {
    private val answerLiveData = MutableLiveData<String>()
    /** The answers page (HTML). */
    val answer: LiveData<String> = answerLiveData

    /** The link names the answer (answerId) and signs it (key, keyTime); the app's access token goes with them. */
    fun loadAnswer(link: Uri) {
        showLoading(true)
        val params = GetShowAnswerExamUseCase.Params(
            link.getQueryParameter("answerId").orEmpty(), link.getQueryParameter("key").orEmpty(),
            link.getQueryParameter("keyTime").orEmpty(), secure.getAccessToken()
        )
        getShowAnswerExamUseCase(viewModelScope, params) {
            it.either(::handleUseCaseFailureFromBase) { body ->
                showLoading(false)
                answerLiveData.value = body.string()
            }
        }
    }
}
