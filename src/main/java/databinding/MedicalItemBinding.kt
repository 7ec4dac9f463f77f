/*
 * Fills a medical-record row from the MedicalModelView set as variable 50. Symptom and treatment
 * go into their texts, and the date line joins three fields. The icon and the photo are exposed
 * but not set here.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import pe.com.priririo.cubicol.model.MedicalModelView
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/item_medical; variable 50 is the row's MedicalModelView. */
class MedicalItemBinding(root: View) : ViewDataBinding(root) {
    val medicalIcon: ImageView = root.findViewById<ImageView>(R.id.medicalIcon)!!
    val itemPhoto: ImageView = root.findViewById<ImageView>(R.id.itemPhoto)!!
    private val symptom: TextView = root.findViewById<TextView>(R.id.symptomText)!!
    private val treatment: TextView = root.findViewById<TextView>(R.id.treatmentText)!!
    private val date: TextView = root.findViewById<TextView>(R.id.dateText)!!

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 50) return false
        val medical = value as MedicalModelView?
        symptom.text = medical?.sintoma
        treatment.text = medical?.tratamiento
        // Date, entry hour and user name are joined with " · " and nulls are skipped, so a row
        // with no hour shows "D · U".
        date.text = listOfNotNull(medical?.fecha, medical?.horIng, medical?.nombreUsuario).joinToString(" · ")
        return true
    }
}
