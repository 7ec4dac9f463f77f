/*
 * Turns a medical-attention entity into an ArrayList of MedicalModelView rows, one per attention
 * record and in the same order, each also carrying secure.displaySetting(), which is read once per
 * row.
 */
package medical.attention.mapping

import pe.com.priririo.cubicol.domain.entity.medical_attention.MedicalAttentionPrinEntity
import pe.com.priririo.cubicol.model.MedicalModelView
import preferences.SecureStorage

class MedicalAttentionMapper(
    private val secure : SecureStorage
    ) : AttentionMapper{
    override fun toModelViews(entity: MedicalAttentionPrinEntity?) : ArrayList<MedicalModelView>? {
        // Returns null when the entity or its attention list is null; an empty list gives an empty
        // ArrayList.
        return entity?.attention?.mapTo(ArrayList()) {
            MedicalModelView(
                it.nombreUsuario,
                it.urlPhoto,
                it.sintoma,
                it.tratamiento,
                it.fecha,
                it.horIng,
                secure.displaySetting()
            )
        }
    }

}
