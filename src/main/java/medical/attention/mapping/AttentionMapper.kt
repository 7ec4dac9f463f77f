/*
 * Declares one conversion from a nullable medical attention entity to a nullable list of view
 * models.
 */
package medical.attention.mapping

import pe.com.priririo.cubicol.domain.entity.medical_attention.MedicalAttentionPrinEntity
import pe.com.priririo.cubicol.model.MedicalModelView

interface AttentionMapper {
    fun toModelViews(entity: MedicalAttentionPrinEntity?): ArrayList<MedicalModelView>?
}
