/*
 * Loads the timetable for the codes kept in SecureStorage and tells the fragment, through the
 * navigator, whether to show an image or a PDF. Image URLs go out through urlImage and come back
 * as a decoded bitmap in image.
 */
package pe.com.priririo.cubicol.features.ui.school_timetable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pe.com.priririo.cubicol.domain.usecase.downloadFiles.GetDownloadFileUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pe.com.priririo.cubicol.domain.entity.schedule.SchedulePrinEntity
import pe.com.priririo.cubicol.domain.usecase.schedule.GetScheduleUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import preferences.SecureStorage

class ScheduleViewModel(
    private val getScheduleUseCase: GetScheduleUseCase,
    private val secure: SecureStorage,
    private val downloadFileUseCase: GetDownloadFileUseCase
) : BaseViewModel<ScheduleNavigator>() {


    private val _colorPrimaryBackground = MutableLiveData<String>()
    val colorPrimaryBackground: LiveData<String>
        get() = _colorPrimaryBackground

    private val _urlImage = MutableLiveData<String>()
    val urlImage: LiveData<String>
        get() = _urlImage

    private val _image = MutableLiveData<Bitmap?>()
    val image: LiveData<Bitmap?>
        get() = _image

    private val _msg = MutableLiveData<String>()
    val msg: LiveData<String>
        get() = _msg

    fun handleUseCaseSchedule(schedule: SchedulePrinEntity){
        val scheduleEntity = schedule.horario
        val type = scheduleEntity?.type
        // Holds the raw type, or an empty string when the schedule or its type is null.
        _msg.value = type ?: ""
        scheduleEntity?.let {
            // Nothing is shown unless exists is true; null counts as false.
            if (it.exists == true) {
                // The comparison ignores case, so "Imagen" or "IMAGEN" selects image mode. Any
                // other type, null included, takes the PDF path.
                if (it.type.equals("imagen", true)) {
                    navigator?.onScheduleIsImage(true)
                    _urlImage.value = it.url ?: ""
                } else {
                    navigator?.let { nav ->
                        nav.onScheduleIsImage(false)
                        // The mode is reported before the URL because the fragment ignores URLs
                        // unless it is in PDF mode.
                        nav.onUrlPdfIsChange(it.url)
                    }
                }
            }
        }
    }
    fun executeGetScheduleUseCase() {
        showLoading(true)
        val params = GetScheduleUseCase.Params(
            secure.getSchoolCode(),
            secure.getBimesterCode(),
            secure.getSubjectCode()
        )
        // Loading is hidden before the result is split: failures go to the base handler and
        // successes to handleUseCaseSchedule.
        getScheduleUseCase(viewModelScope, params) { result ->
            showLoading(false)
            result.either(
                ::handleUseCaseFailureFromBase,
                ::handleUseCaseSchedule
            )
        }
    }

    fun reloadUseCase(){
        viewModelScope.launch {
            // Waits 800 ms in viewModelScope, so the reload is cancelled if the view model is
            // cleared first.
            delay(800)
            executeGetScheduleUseCase()
        }

    }

    /** Reads the timetable's image at url (a file of the school's server). */
    fun loadImage(url: String) {
        downloadFileUseCase(viewModelScope, GetDownloadFileUseCase.Params(url)) { result ->
            result.either(::handleUseCaseFailureFromBase) { file ->
                viewModelScope.launch { _image.value = withContext(Dispatchers.IO) { BitmapFactory.decodeStream(file.body.byteStream()) } }
            }
        }
    }

    fun setColor(){
        // setValue must run on the main thread; the fragment calls this from onFragmentViewReady.
        _colorPrimaryBackground.setValue(secure.getPrimaryColor())
    }



    }
