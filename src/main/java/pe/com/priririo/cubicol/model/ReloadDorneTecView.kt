package pe.com.priririo.cubicol.model

/** The last publications request of a course screen, kept so the screen can be reloaded. */
data class ReloadDorneTecView(
    val url: String?,
    val userId: String?,
    val profileType: String?,
    val studentCode: String?,
    val schoolId: String?,
    val active: Boolean,
    val verified: Boolean,
    val enabled: Boolean,
    val limit: Int,
    val campusCode: String?,
    val mode: String?,
    val token: String?,
    val idCourse: String?,
    val section: String?,
    val type: String?,
    val typetext: String?,
    val familyCode: String?,
    val category: String?,
    val selectedCategory: String,
    val selectedType: String,
    var backFromMakeHomework: Boolean
)
