package preferences

/**
 * The session's settings and data kept on the device; PreferencesStore keeps them in
 * SharedPreferences. The members at the end are the names some callers use for the same values.
 */
interface SecureStorage {
    fun getUrlLoginWebview(): String
    fun getUrlPrin(): String
    fun getUserToken(): String
    fun setUserToken(value: String?)
    fun getUserKey(): String
    fun setUserKey(value: String?)
    fun getAccessToken(): String
    fun getCodeUserLogged(): String
    fun setCodeUserLogged(value: String?)
    fun getPrimaryBackgroundColorOpacity(): String
    fun getPrimaryBackgroundColor(): String
    fun setPrimaryBackgroundColor(value: String?)
    fun getPrimaryColorLetter(): String
    fun setPrimaryColorLetter(value: String?)
    fun getSecondaryBackgroundColor(): String
    fun setSecondaryBackgroundColor(value: String?)
    fun getTernaryBackgroundColor(): String
    fun setTernaryBackgroundColor(value: String?)
    fun getPathDownloadDirectoryFiles(): String
    fun setPathDownloadDirectoryFiles(value: String)
    fun getIconOnlineClass(): String
    fun setIconOnlineClass(value: String?)
    fun getCookie(): String
    fun setCookie(value: String?)
    var yearUserLogged: String?
    fun getGenericNameFile(): String
    fun setGenericNameFile(value: String?)
    fun getUserLogged(): String
    fun setUserLogged(value: String?)
    val isLoggedIn: Boolean
    fun markLoggedIn()
    fun getLocalUserLogged(): String
    fun setLocalUserLogged(value: String?)
    fun getFamCod(): String
    fun setFamCod(value: String?)
    fun getEmailTeacher(): String
    fun setEmailTeacher(value: String?)
    fun getEscudo(): String
    fun setEscudo(value: String)
    fun getAliasSchool(): String
    fun setAliasSchool(value: String)
    var secondaryLetterBackgroundColor: String?
    fun getProfileDescription(): String
    fun setProfileDescription(value: String?)
    var ternaryLetterColor: String?
    fun saveAccessToken(accessToken: String)
    var userName: String?
    var nameTeacher: String
    fun getSystemUserLogged(): String
    fun setSystemUserLogged(value: String?)
    fun getGradoUserLogged(): String
    fun setGradoUserLogged(value: String?)
    var levelStrUserLogged: String?
    fun getPrinUserUrlApi(): String
    fun setPrinUserUrlApi(value: String?)
    fun getLoginSon(): String
    fun setLoginSon(value: String?)
    fun getChangeSonUrl(): String
    var teacherSummary: String?
    var entityUserLogged: String?
    var isAdminUser: Boolean
    var isTeacher: Boolean
    var genericUrlFile: String
    var urlExplorerFile: String?
    fun getUrlQualification(): String
    fun setUrlQualification(value: String?)
    fun getStudentCode(): String
    var profileUserLogged: String?
    var imgProfile: String?
    var pwdEncrypted: String?
    var saveClassroom: String?
    fun setChangeSonUrl(value: String)
    fun setUrlPrin(value: String)
    var isLoadByClassroom: Boolean
    var dorneTecReload: String?
    fun setUrlLoginWebview(value: String)
    var isReloadExam: Boolean
    fun getFcmToken(): String
    fun setFcmToken(value: String)
    val topic: String
    fun resetTopic()
    fun getFullTopic(): String
    fun setFullTopic(value: String)
    fun setCourierLabel(courierLabel: Int)
    fun getCourierLabel(): Int
    var isClassroomAccess: Boolean
    val isHideNotifyDialog: Boolean
    fun hideNotifyDialog()
    val isHideExperienceDialog: Boolean
    fun clearSession()

    fun getToken(): String = getUserToken()
    fun getLoginToken(): String = getUserToken()
    fun getUser(): String = getUserLogged()
    fun getLoginUser(): String = getUserLogged()
    val username: String get() = getUserLogged()
    fun getPassword(): String = pwdEncrypted ?: ""
    fun getUserCode(): String = getCodeUserLogged()
    fun getUserId(): String = getCodeUserLogged()
    fun userId(): String = getCodeUserLogged()
    fun getLoggedUserCode(): String = getCodeUserLogged()
    fun getUserType(): String = profileUserLogged ?: ""
    fun userType(): String = profileUserLogged ?: ""
    fun getProfile(): String = profileUserLogged ?: ""
    fun getProfileType(): String = profileUserLogged ?: ""
    fun getFamilyCode(): String = getFamCod()
    fun getYear(): String = yearUserLogged ?: ""
    fun getYearId(): String = yearUserLogged ?: ""
    fun yearId(): String = yearUserLogged ?: ""
    fun getEmail(): String = getEmailTeacher()
    /** No setting holds an upload's recipients: the draft at the server has them. */
    fun getRecipients(): String? = null
    fun getDisplayName(): String = userName ?: ""
    fun getSonId(): String = getLoginSon()
    fun getPrimaryColor(): String = getPrimaryBackgroundColor()
    val baseUrl: String get() = getUrlPrin()
    fun baseUrl(): String = getUrlPrin()
    fun getSchoolUrl(): String = getUrlPrin()
    fun lastPath(): String = getPathDownloadDirectoryFiles()
    fun getCampusId(): String = getLocalUserLogged()
    fun getCampusCode(): String = getLocalUserLogged()
    fun getEntityId(): String = entityUserLogged ?: ""
    fun getClassroomId(): String = saveClassroom ?: ""
    fun saveLevel(level: String) { levelStrUserLogged = level }
    fun saveReloadData(reload: String) { dorneTecReload = reload }
    fun saveToken(token: String) = setFcmToken(token)
    fun clear() = clearSession()

    /** The id of the school the session was started for. */
    var savedSchoolId: String?
    /** The session secret of the signed-in user is the token the backend is called with. */
    fun saveSecret(secret: String) = setUserToken(secret)
    fun getTypeAccess(): String = profileUserLogged ?: ""
    fun getSchoolCode(): String = savedSchoolId.orEmpty()
    /** The version of this build of the app, as the backend's version check counts it. */
    fun getAppVersion(): String = "14"
    /** Where a Google sign-in's server auth code is exchanged for an id token. */
    var googleTokenUrl: String
    /** The periods asked for are those of the enrolment year. */
    fun getActualPeriodId(): String = getYear()
    /** Where downloaded files, the report card among them, are kept. */
    fun getFileDownloadStatus(): Any = getPathDownloadDirectoryFiles()
    /** The settings a list tints its rows with. */
    val settings: SecureStorage get() = this

    // attendance, timetable, notification settings
    /** The period the school's screens are at: the current one the server names, or one picked. */
    fun getBimesterCode(): String = getActualPeriodId()
    /** The student the screens are about. */
    fun getSubjectCode(): String = getStudentCode()
    fun getUserStatus(): String = getProfileDescription()
    fun displaySetting(): String = getSecondaryBackgroundColor()
    /** The settings are read and written through at once: nothing to reload or save. */
    fun refresh() {}
    fun save() {}
    // homework
    fun getSchoolId(): String = getSchoolCode()
    fun getCourseId(): String = getClassroomId()
    fun getSectionId(): String = getGradoUserLogged()
    /** No period is kept on the device yet. */
    fun getPeriodId(): String = ""
    /** The student an answer is sent for and read of: the user, or a family's chosen child. */
    fun getPersonId(): String = getLoginSon()
    fun getFamilyStudentId(): String = getLoginSon()
    fun getSavedObject(): String = dorneTecReload ?: ""
    fun saveObject(value: String) = saveReloadData(value)
    // course
    /** The opened exercise (its publication) and its course's section. */
    fun getSessionCode(): String
    fun setSessionCode(value: String?)
    fun getSections(): String
    fun setSections(value: String?)
    fun getAttempt(): String
    fun getRole(): String = profileUserLogged ?: ""
    /** The student a request is about: a family's chosen child, else the user. */
    fun getProfileId(): String = getLoginSon().ifEmpty { getCodeUserLogged() }
    fun getTeacherId(): String = getCodeUserLogged()
    fun isActive(): Boolean = isLoggedIn
    fun isVerified(): Boolean = isClassroomAccess
    fun isEnabled(): Boolean = isLoadByClassroom
    fun isExamReloadPending(): Boolean = isReloadExam
    fun setExamReloadPending(value: Boolean) { isReloadExam = value }
    // calendar
    /** The student the calendar is about: a family's shown child. */
    fun studentId(): String = getStudentCode()
    fun schoolId(): String = getSchoolId()
    fun termId(): String = getPeriodId()
}
