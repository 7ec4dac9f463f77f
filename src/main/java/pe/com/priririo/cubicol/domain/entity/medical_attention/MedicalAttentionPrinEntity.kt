/*
 * Holds a student's infirmary visits as a status plus a list of visit rows.
 */
package pe.com.priririo.cubicol.domain.entity.medical_attention

/** A student's visits to the school's infirmary. */
data class MedicalAttentionPrinEntity(val status: String?, val attention: List<AttentionEntity>?) {
    /**
     * Each visit keeps its date and its entry time as separate nullable strings, together with a
     * user name and a photo URL.
     */
    data class AttentionEntity(
        val nombreUsuario: String?, val urlPhoto: String?, val sintoma: String?,
        val tratamiento: String?, val fecha: String?, val horIng: String?
    )
}
