package pe.com.priririo.cubicol.model

/** A visit to the infirmary; secBG is the school's colour the icon takes. */
data class MedicalModelView(
    val nombreUsuario: String?, val urlPhoto: String?, val sintoma: String?, val tratamiento: String?,
    val fecha: String?, val horIng: String?, val secBG: String
)
