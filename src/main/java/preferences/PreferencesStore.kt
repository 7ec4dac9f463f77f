package preferences

import android.content.SharedPreferences
import java.util.UUID

/**
 * Almacén de preferencias y datos de la sesión.
 * Implementa SecureStorage y encapsula el SharedPreferences.
 */
class PreferencesStore(private val prefs: SharedPreferences) : SecureStorage {
    // Lee la cadena guardada bajo esta clave; si falta, devuelve el valor por defecto.
    private operator fun String.invoke(naValue: String): String {
        // The key is the receiver string, so every getter below names its key right beside its
        // default. The elvis covers a null from getString, so callers always get a non-null
        // String.
        return prefs.getString(this, naValue) ?: naValue
    }

    /**
     * URL de inicio de sesión para WebView.
     */
    override fun getUrlLoginWebview(): String = "key_url_login_webview"("")

    /**
     * URL principal del servicio.
     */
    override fun getUrlPrin(): String = "key_url_prin"("")

    /**
     * Token de autenticación del usuario.
     */
    override fun getUserToken(): String = "key_user_token"("")

    override fun setUserToken(value: String?) {
        // Passing null to putString removes the key, so the next getUserToken returns "" and not
        // null. apply updates memory at once and writes to disk in the background.
        prefs.edit().putString("key_user_token", value).apply()
    }

    /**
     * Clave de usuario.
     */
    override fun getUserKey(): String = "key_user_key"("")

    override fun setUserKey(value: String?) {
        // A null value removes the key, and getUserKey then returns "".
        prefs.edit().putString("key_user_key", value).apply()
    }

    /**
     * Token de acceso.
     */
    override fun getAccessToken(): String = "key_prin_user_access_token"("")

    /**
     * Código del usuario autenticado.
     */
    override fun getCodeUserLogged(): String = "key_code_user_logged"("")

    override fun setCodeUserLogged(value: String?) {
        // A null value removes the key, and the getter falls back to "".
        prefs.edit().putString("key_code_user_logged", value).apply()
    }

    /**
     * Color primario de fondo (transparente).
     */
    override fun getPrimaryBackgroundColorOpacity(): String = "key_primary_background_color_opacity"("")

    /**
     * Color primario de fondo.
     */
    override fun getPrimaryBackgroundColor(): String = "key_primary_background_color"("")

    override fun setPrimaryBackgroundColor(value: String?) {
        // A null value removes the key, and getPrimaryBackgroundColor then returns "".
        prefs.edit().putString("key_primary_background_color", value).apply()
    }

    /**
     * Color primario de letra.
     */
    override fun getPrimaryColorLetter(): String = "key_primary_color_letter"("")

    override fun setPrimaryColorLetter(value: String?) {
        prefs.edit().putString("key_primary_color_letter", value).apply()
    }

    /**
     * Color secundario de fondo.
     */
    override fun getSecondaryBackgroundColor(): String = "key_secondary_background_color"("")

    override fun setSecondaryBackgroundColor(value: String?) {
        prefs.edit().putString("key_secondary_background_color", value).apply()
    }

    /**
     * Color ternario de fondo.
     */
    override fun getTernaryBackgroundColor(): String = "key_ternary_background_color"("")

    override fun setTernaryBackgroundColor(value: String?) {
        prefs.edit().putString("key_ternary_background_color", value).apply()
    }

    /**
     * Ruta del directorio de descarga de archivos.
     */
    override fun getPathDownloadDirectoryFiles(): String = "key_path_download_directory_files"("")

    override fun setPathDownloadDirectoryFiles(value: String) {
        // The value is non-null here, so this setter can store "" but cannot remove the key.
        prefs.edit().putString("key_path_download_directory_files", value).apply()
    }

    /**
     * Icono de clase online.
     */
    override fun getIconOnlineClass(): String = "key_icon_online_class"("")

    override fun setIconOnlineClass(value: String?) {
        prefs.edit().putString("key_icon_online_class", value).apply()
    }

    /**
     * Cookie guardada.
     */
    override fun getCookie(): String = "key_cookie"("")

    override fun setCookie(value: String?) {
        // A null value removes the stored cookie, and getCookie then returns "".
        prefs.edit().putString("key_cookie", value).apply()
    }

    /**
     * Año del usuario autenticado.
     */
    override var yearUserLogged: String?
        get() = "key_year_user_logged"("")
        set(value) {
            // The setter accepts null, but the getter never returns null: a removed key reads back
            // as "".
            prefs.edit().putString("key_year_user_logged", value).apply()
        }

    override fun getGenericNameFile(): String = "key_generic_name_file"("")

    override fun setGenericNameFile(value: String?) {
        prefs.edit().putString("key_generic_name_file", value).apply()
    }

    /**
     * Login del usuario autenticado.
     */
    override fun getUserLogged(): String = "key_user_logged"("")

    override fun setUserLogged(value: String?) {
        prefs.edit().putString("key_user_logged", value).apply()
    }

    /**
     * Flag que indica si el usuario está logeado.
     */
    override val isLoggedIn: Boolean
        get() = prefs.getBoolean("key_is_logged", false)

    /**
     * Marca que el usuario está autenticado.
     */
    override fun markLoggedIn() {
        // Nothing in this class ever stores false under this key; only clearSession makes isLoggedIn
        // false again.
        prefs.edit().putBoolean("key_is_logged", true).apply()
    }

    /**
     * Local del usuario autenticado.
     */
    override fun getLocalUserLogged(): String = "key_local_user_logged"("")

    override fun setLocalUserLogged(value: String?) {
        prefs.edit().putString("key_local_user_logged", value).apply()
    }

    /**
     * Código de familia del usuario autenticado.
     */
    override fun getFamCod(): String = "key_fam_cod"("")

    override fun setFamCod(value: String?) {
        prefs.edit().putString("key_fam_cod", value).apply()
    }

    /**
     * Email del docente autenticado.
     */
    override fun getEmailTeacher(): String = "key_email_teacher"("")

    override fun setEmailTeacher(value: String?) {
        prefs.edit().putString("key_email_teacher", value).apply()
    }

    /**
     * Escudo de la escuela autenticada.
     */
    override fun getEscudo(): String = "key_escudo"("")

    override fun setEscudo(value: String) {
        // The value is non-null, so this setter cannot remove the key.
        prefs.edit().putString("key_escudo", value).apply()
    }

    /**
     * Alias de la escuela.
     */
    override fun getAliasSchool(): String = "key_alias_school"("")

    override fun setAliasSchool(value: String) {
        prefs.edit().putString("key_alias_school", value).apply()
    }

    /**
     * Color secundario de fondo de una letra de usuario autenticado.
     */
    override var secondaryLetterBackgroundColor: String?
        get() = "key_secondary_letter_background_color"("")
        set(value) {
            prefs.edit().putString("key_secondary_letter_background_color", value).apply()
        }

    /**
     * Descripción del usuario autenticado.
     */
    override fun getProfileDescription(): String = "key_profile_description"("")

    override fun setProfileDescription(value: String?) {
        prefs.edit().putString("key_profile_description", value).apply()
    }

    /**
     * Color ternario de letra de usuario autenticado.
     */
    override var ternaryLetterColor: String?
        get() = "key_ternary_letter_color"("")
        set(value) {
            prefs.edit().putString("key_ternary_letter_color", value).apply()
        }

    /**
     * Guarda el access token y vacía el nombre de usuario.
     */
    override fun saveAccessToken(accessToken: String) {
        val editor = prefs.edit()
        // The token is applied through its own editor, before and apart from the write on the next
        // line.
        editor.putString("key_prin_user_access_token", accessToken).apply()
        // This writes key_user_name, a key that no getter in this class reads.
        prefs.edit().putString("key_user_name", "").apply()
    }

    /**
     * Nombre del usuario autenticado.
     */
    override var userName: String?
        get() = "key_name_user_logged"("")
        set(value) {
            // A null value removes the key, so userName reads back as "" and never as null.
            prefs.edit().putString("key_name_user_logged", value).apply()
        }

    /**
     * Nombre de docente del usuario autenticado.
     */
    override var nameTeacher: String
        get() = "key_name_teacher"("")
        set(value) {
            prefs.edit().putString("key_name_teacher", value).apply()
        }

    /**
     * Sistema del usuario autenticado.
     */
    override fun getSystemUserLogged(): String = "key_system_user_logged"("")

    override fun setSystemUserLogged(value: String?) {
        prefs.edit().putString("key_system_user_logged", value).apply()
    }

    /**
     * Grado del usuario autenticado.
     */
    override fun getGradoUserLogged(): String = "key_grado_user_logged"("")

    override fun setGradoUserLogged(value: String?) {
        prefs.edit().putString("key_grado_user_logged", value).apply()
    }

    /**
     * Nivel del usuario autenticado.
     */
    override var levelStrUserLogged: String?
        get() = "key_level_str_user_logged"("")
        set(value) {
            prefs.edit().putString("key_level_str_user_logged", value).apply()
        }

    /**
     * URL de la API del usuario principal.
     */
    override fun getPrinUserUrlApi(): String = "key_prin_user_url_api"("")

    override fun setPrinUserUrlApi(value: String?) {
        prefs.edit().putString("key_prin_user_url_api", value).apply()
    }

    /**
     * Login del hijo del usuario autenticado.
     */
    override fun getLoginSon(): String = "key_login_son"("")

    override fun setLoginSon(value: String?) {
        prefs.edit().putString("key_login_son", value).apply()
    }

    /**
     * URL para el cambio de hijo.
     */
    override fun getChangeSonUrl(): String = "key_change_son_url"("")

    /**
     * Descripción del docente autenticado.
     *
     * Por defecto: Sin especificar
     */
    override var teacherSummary: String?
        get() = "key_teacher_summary"("Sin especificar")
        set(value) {
            // A null value removes the key, so the getter then returns "Sin especificar" and not
            // "".
            prefs.edit().putString("key_teacher_summary", value).apply()
        }

    /**
     * Entidad del usuario autenticado.
     */
    override var entityUserLogged: String?
        get() = "key_entity_user_logged"("")
        set(value) {
            prefs.edit().putString("key_entity_user_logged", value).apply()
        }

    /**
     * Indicador si el usuario autenticado es administrador.
     */
    override var isAdminUser: Boolean
        get() = prefs.getBoolean("key_isAdmin_user_logged", false)
        set(value) {
            // Writing false stores an explicit false, which reads the same as an unset key.
            prefs.edit().putBoolean("key_isAdmin_user_logged", value).apply()
        }

    /**
     * Indicador si el usuario autenticado es docente.
     */
    override var isTeacher: Boolean
        get() = prefs.getBoolean("key_isTeacher_user_logged", false)
        set(value) {
            prefs.edit().putBoolean("key_isTeacher_user_logged", value).apply()
        }

    /**
     * Url general de los archivos.
     */
    override var genericUrlFile: String
        get() = "key_generic_url_file"("")
        set(value) {
            prefs.edit().putString("key_generic_url_file", value).apply()
        }

    /**
     * URL del explorador de archivos.
     */
    override var urlExplorerFile: String?
        get() = "key_url_explorer_file"("")
        set(value) {
            prefs.edit().putString("key_url_explorer_file", value).apply()
        }

    /**
     * URL de consulta de calificaciones.
     */
    override fun getUrlQualification(): String = "key_url_qualification"("")

    override fun setUrlQualification(value: String?) {
        prefs.edit().putString("key_url_qualification", value).apply()
    }

    /**
     * Código del alumno: el que inició sesión, o el hijo que la familia eligió.
     */
    override fun getStudentCode(): String = "key_login_son"("")

    /**
     * Tipo de perfil del usuario autenticado.
     */
    override var profileUserLogged: String?
        get() = "key_profileUser_logged"("")
        set(value) {
            prefs.edit().putString("key_profileUser_logged", value).apply()
        }

    /**
     * Url de imagen asociado al usuario autenticado.
     */
    override var imgProfile: String?
        get() = "key_img_profile"("")
        set(value) {
            prefs.edit().putString("key_img_profile", value).apply()
        }

    /**
     * Contraseña cifrada.
     */
    override var pwdEncrypted: String?
        get() = "key_pwd_encrypted"("")
        set(value) {
            // The value is stored exactly as given; this class does no encryption or decryption.
            prefs.edit().putString("key_pwd_encrypted", value).apply()
        }

    /**
     * Aula guardada.
     */
    override var saveClassroom: String?
        get() = "key_save_classroom"("")
        set(value) {
            // A null value removes the key, so the getter returns "".
            prefs.edit().putString("key_save_classroom", value).apply()
        }

    override fun setChangeSonUrl(value: String) {
        prefs.edit().putString("key_change_son_url", value).apply()
    }

    override fun setUrlPrin(value: String) {
        prefs.edit().putString("key_url_prin", value).apply()
    }

    /**
     * Indica si la carga se hace por aula.
     */
    override var isLoadByClassroom: Boolean
        get() = prefs.getBoolean("key_load_by_classroom", false)
        set(value) {
            // Writing false stores an explicit false, which reads the same as an unset key.
            prefs.edit().putBoolean("key_load_by_classroom", value).apply()
        }

    /**
     * Recarga del aula virtual.
     */
    override var dorneTecReload: String?
        get() = "key_virtual_classroom_reload"("")
        set(value) {
            prefs.edit().putString("key_virtual_classroom_reload", value).apply()
        }

    override fun setUrlLoginWebview(value: String) {
        prefs.edit().putString("key_url_login_webview", value).apply()
    }

    /**
     * Indica si se debe recargar el examen.
     */
    override var isReloadExam: Boolean
        get() = prefs.getBoolean("key_reload_exam", false)
        set(value) {
            // Writing false stores an explicit false, which reads the same as an unset key.
            prefs.edit().putBoolean("key_reload_exam", value).apply()
        }

    /**
     * Token de firebase cloud messaging
     */
    override fun getFcmToken(): String = "key_fcm_token"("")

    override fun setFcmToken(value: String) {
        prefs.edit().putString("key_fcm_token", value).apply()
    }

    /**
     * Topic actual.
     */
    override val topic: String
        get() = "key_topic"("")

    /**
     * Genera un nuevo topic aleatorio.
     */
    override fun resetTopic() {
        // Each call replaces the topic with a new random UUID, so any earlier value is lost.
        prefs.edit().putString("key_topic", UUID.randomUUID().toString()).apply()
    }

    /**
     * Forma completa del topic.
     */
    override fun getFullTopic(): String = "key_full_topic"("")

    /**
     * This key is separate from key_topic; resetTopic does not change it.
     */
    override fun setFullTopic(value: String) {
        prefs.edit().putString("key_full_topic", value).apply()
    }

    /**
     * Etiqueta de mensajería.
     */
    override fun setCourierLabel(courierLabel: Int) {
        // Stored as an int; getCourierLabel returns 1 when the key is unset.
        prefs.edit().putInt("key_courier_label", courierLabel).apply()
    }

    /**
     * Etiqueta de mensajería.
     */
    override fun getCourierLabel(): Int = prefs.getInt("key_courier_label", 1)

    /**
     * Indica si el usuario autenticado tiene acceso al aula.
     */
    override var isClassroomAccess: Boolean
        get() = prefs.getBoolean("key_isClassroom_access_user_logged", false)
        set(value) {
            prefs.edit().putBoolean("key_isClassroom_access_user_logged", value).apply()
        }

    /**
     * Indica si el diálogo de notificación está oculto.
     */
    override val isHideNotifyDialog: Boolean
        get() = prefs.getBoolean("key_hide_dialog_notify", false)

    /**
     * Marca el diálogo de notificación como oculto.
     */
    override fun hideNotifyDialog() {
        // The flag is only ever set to true; it returns to false only through clearSession.
        prefs.edit().putBoolean("key_hide_dialog_notify", true).apply()
    }

    /**
     * Indica si el diálogo de experiencia está oculto.
     */
    override val isHideExperienceDialog: Boolean
        get() = prefs.getBoolean("key_hide_dialog_experience", false)

    /**
     * Borra las preferencias de la sesión; quedan las que apuntan la app a su servidor.
     */
    override fun clearSession() {
        // This removes every other key, the login flag, the tokens and the topic among them.
        // Afterwards each of their getters returns its default: "", false, 1, or "Sin especificar".
        prefs.edit().apply { prefs.all.keys.filter { it != "key_url_prin" && it != "key_google_token_url" }.forEach { remove(it) } }.apply()
    }

    override var savedSchoolId: String?
        get() = "key_school_id"("")
        set(value) {
            prefs.edit().putString("key_school_id", value).apply()
        }

    override var googleTokenUrl: String
        get() = "key_google_token_url"("https://www.googleapis.com/oauth2/v4/token")
        set(value) {
            prefs.edit().putString("key_google_token_url", value).apply()
        }

    override fun getSessionCode(): String = "key_session_code"("")

    override fun setSessionCode(value: String?) {
        prefs.edit().putString("key_session_code", value).apply()
    }

    override fun getSections(): String = "key_sections"("")

    override fun setSections(value: String?) {
        prefs.edit().putString("key_sections", value).apply()
    }

    /** The answer's attempt is not kept on the device: the server counts the attempts. */
    override fun getAttempt(): String = ""
}
