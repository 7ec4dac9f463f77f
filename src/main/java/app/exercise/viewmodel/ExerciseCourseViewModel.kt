/*
 * Drives a course screen. loadPublish, loadSession, the exercise adapter's online-class callback
 * and loadGalriTiaSelect each start a use case or coroutine helper and give it a handler built
 * around this view model. Raw results land in sessionLive, publishLive and galriTiaLive, and a
 * switchMap turns each one into mapped LiveData computed on Dispatchers.IO. The load methods first
 * call showLoading(true) and record their filters in LiveData. Every request reads its credentials
 * and school data from SecureStorage at call time, and adapter clicks go to the navigator.
 */
package app.exercise.viewmodel

import app.adapter.CategoryAdapter
import app.adapter.ExerciseAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import exam.mapping.VirtualExamMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import pe.com.priririo.cubicol.domain.entity.listGalriTia.GalriTiaSelectMainEntity
import pe.com.priririo.cubicol.domain.entity.publish.PublishPrinEntity
import pe.com.priririo.cubicol.domain.entity.dorneTec.VCSessionPrinEntity
import pe.com.priririo.cubicol.domain.usecase.onlineClass.GetOnlineClassUseCase
import pe.com.priririo.cubicol.domain.usecase.publish.GetPublishUseCase
import pe.com.priririo.cubicol.domain.usecase.dorneTec.GetVCSessionUseCase
import pe.com.priririo.cubicol.domain.usecase.galriTia.GetGalriTiaSelectUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.model.ReloadDorneTecView
import preferences.SecureStorage
import publishCourse.mapping.PublishCourseMapper
import session.mapping.SessionMapper

class ExerciseCourseViewModel(
    val getPublishCourseUseCase: GetPublishUseCase,
    val mapper: PublishCourseMapper,
    val getSessionUseCase: GetVCSessionUseCase,
    val mapperSession: SessionMapper,
    val getOnlineClassUseCase: GetOnlineClassUseCase,
    val getVExamSelectUseCase: GetGalriTiaSelectUseCase,
    val mapperVExamSelect: VirtualExamMapper,
    val secure: SecureStorage
) : BaseViewModel<CourseNavigator>() {

    /**
     * The filter fields are written here through .value, so loadPublish and loadSession must run
     * on the main thread. Screens read them only through the LiveData getters.
     */
    private val course = MutableLiveData<String?>()
    val courseData: LiveData<String?>
        get() = course

    private val period = MutableLiveData<String?>()
    val periodData: LiveData<String?>
        get() = period

    private val section = MutableLiveData<String?>()
    val sectionData: LiveData<String?>
        get() = section

    private val type = MutableLiveData<String?>()
    val typeData: LiveData<String?>
        get() = type

    private val category = MutableLiveData<String?>()
    val categoryData: LiveData<String?>
        get() = category

    internal val loadingLive = MutableLiveData<Boolean>()
    val loadingData: LiveData<Boolean>
        get() = loadingLive

    private val reload = MutableLiveData<Boolean>()
    val reloadData: LiveData<Boolean>
        get() = reload

    private val title = MutableLiveData<String?>()

    /** The school's colours the course screen is tinted with. */
    val courseColor = MutableLiveData<String?>(secure.getPrimaryBackgroundColor().ifEmpty { null })
    /**
     * As with courseColor, an empty stored color becomes null, which the tint binders skip instead
     * of passing it to Color.parseColor.
     */
    val primaryColor = MutableLiveData<String?>(secure.getPrimaryBackgroundColor().ifEmpty { null })
    val secondaryColor = MutableLiveData<String?>(secure.getSecondaryBackgroundColor().ifEmpty { null })
    val message = MutableLiveData<String?>()
    val error = MutableLiveData<String>()

    internal val sessionLive = MutableLiveData<VCSessionPrinEntity>()
    /**
     * switchMap drops the previous source when a new entity arrives. Each source maps its entity
     * once on Dispatchers.IO, and only once sessionData has an active observer.
     */
    val sessionData = Transformations.switchMap(sessionLive) { entity ->
        liveData(Dispatchers.IO) {
            emit(mapperSession.map(entity))
        }
    }

    internal val publishLive = MutableLiveData<PublishPrinEntity>()
    val publishData = Transformations.switchMap(publishLive) { entity ->
        liveData(Dispatchers.IO) {
            // A null publishDataEntity hands the mapper null instead of a list.
            emit(mapper.map(entity.publishDataEntity?.publishEntities))
        }
    }

    internal val galriTiaLive = MutableLiveData<GalriTiaSelectMainEntity>()
    val galriTiaData = Transformations.switchMap(galriTiaLive) { galriTiaSelect ->
        liveData(Dispatchers.IO) {
            emit(mapperVExamSelect.map(galriTiaSelect))
        }
    }

    /**
     * Starts empty. A session tap or menu tap is forwarded to the navigator, and nothing happens
     * while the navigator is null.
     */
    val sessionAdapter = CategoryAdapter(
        ArrayList(),
        { category, item ->
            navigator?.onSessionSelected(category)
        },
        { category, item, resume ->
            navigator?.onSessionMenuSelected(category, resume)
        }
    )

    /**
     * The callbacks, in order, open an exercise, fetch an online class by id and open a link; only
     * the second shows loading and calls a use case.
     */
    val exerciseAdapter = ExerciseAdapter(
        ArrayList(),
        {
            navigator?.onExerciseSelected(it)
        },
        { id, typeOnline ->
            showLoading(true)
            val params = GetOnlineClassUseCase.Params(
                id,
                secure.isActive(),
                secure.isVerified(),
                secure.isEnabled(),
                secure.getSchoolUrl()
            )
            // typeOnline is carried in CourseOnlineClassEitherHandler, which also gets this view
            // model to apply the result to.
            getOnlineClassUseCase.invoke(viewModelScope, params, CourseOnlineClassEitherHandler(this, typeOnline))
        },
        {
            navigator?.onLinkSelected(it)
        }
    )

    /**
     * Saves a JSON reload snapshot of the request to SecureStorage, then asks for the course's
     * publications; the result goes to CoursePublishEitherHandler.
     */
    fun loadPublish(
        idCourse: String,
        section: String?,
        type: String?,
        category: String?,
        typetext: String?
    ) {
        showLoading(true)
        this.course.value = idCourse
        this.section.value = section
        this.type.value = type
        this.category.value = category

        // Family profiles query on behalf of the student and also send their own code
        var sec0: String? = null
        var fam: String? = null
        // The check ignores case. For a profile "fam" or "FAM", sec0 is the student code and fam
        // is the user code; any other profile sends its own user code as sec0 and fam as null.
        if (secure.getProfileType().equals("FAM", true)) {
            sec0 = secure.getStudentCode()
            fam = secure.getUserCode()
        } else {
            sec0 = secure.getUserCode()
            fam = null
        }

        // Section "000", null or empty means no section filter. For example, "000" becomes null
        // and "A1" stays "A1".
        val sec1: String? = if (section.equals("000") || section.isNullOrEmpty()) {
            null
        } else {
            section
        }

        // The arguments are positional and must follow GetPublishUseCase.Params' declaration
        // order; swapping two String values would still compile.
        val params = GetPublishUseCase.Params(
                secure.getSchoolUrl(),
                secure.getUserId(),
                secure.getProfileType(),
                sec0,
                secure.getSchoolId(),
                secure.isActive(),
                secure.isVerified(),
                secure.isEnabled(),
                100,
                "0",
                secure.getCampusCode(),
                "curso",
                secure.getUserToken(),
                idCourse,
                sec1,
                type,
                category,
                typetext,
                fam,
                null,
                null)

        // Built from the same values as params, but in a different order (typetext before fam,
        // category after it). It adds the stored category and type with "" for null, and a final
        // false.
        val reloadB: ReloadDorneTecView = ReloadDorneTecView(
            secure.getSchoolUrl(),
            secure.getUserId(),
            secure.getProfileType(),
            sec0,
            secure.getSchoolId(),
            secure.isActive(),
            secure.isVerified(),
            secure.isEnabled(),
            100,
            secure.getCampusCode(),
            "curso",
            secure.getUserToken(),
            idCourse,
            sec1,
            type,
            typetext,
            fam ,
            category,
            this.category.value ?: "",
            this.type.value ?: "",
            false
        )

        // Saved before the request starts, so the snapshot exists even if the request fails.
        val json: String = Gson().toJson(reloadB)
        secure.saveReloadData(json)

        getPublishCourseUseCase.invoke(viewModelScope, params, CoursePublishEitherHandler(this))
    }

    fun loadSession(
        course: String,
        period: String,
        section: String?,
        type: String?
    ) {
        showLoading(true)

        this.course.value = course
        this.period.value = period
        this.section.value = section
        this.type.value = type

        // The section rule matches loadPublish: "000", null or empty becomes null.
        val sec = if (section.equals("000") || section.isNullOrEmpty()) {
            null
        } else {
            section
        }

        val params = GetVCSessionUseCase.Params(
            secure.getUserToken(),
            course,
            period,
            sec,
            type
        )

        // The failure side goes to CourseSessionFailureHandler and the session side to
        // CourseSessionSuccessHandler.
        getSessionUseCase.invoke(viewModelScope, params, {
            it.either(
                CourseSessionFailureHandler(this),
                CourseSessionSuccessHandler(this)
            )
        })
    }


    /** After the sessions arrive, the screen picks the first one (300 ms later). */
    fun selectFirstSessionLater() {
        // Runs in viewModelScope, so a pending selection is cancelled when the view model is
        // cleared.
        viewModelScope.launch { SelectFirstSessionCoroutine(this@ExerciseCourseViewModel).execute() }
    }

    suspend fun loadGalriTiaSelect(params: GetGalriTiaSelectUseCase.Params) {
        // coroutineScope makes this call suspend until every child started in the passed scope
        // finishes, and a child's failure is rethrown here.
        coroutineScope { CourseVExamSelectCoroutine(this@ExerciseCourseViewModel, params).execute(this) }
    }
}
