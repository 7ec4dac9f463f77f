/*
 * Fills an incidence row from the IncidenceView set as variable 48. Title and description go
 * straight into their texts, and the date line joins the date and the user. The icon, the photo
 * and the color indicator are exposed but not set here.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import pe.com.priririo.cubicol.model.IncidenceView
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/item_incidents; variable 48 is the row's IncidenceView. */
class IncidentItemBinding(root: View) : ViewDataBinding(root) {
    val incidentIcon: ImageView = root.findViewById<ImageView>(R.id.incidentIcon)!!
    val itemPhoto: ImageView = root.findViewById<ImageView>(R.id.itemPhoto)!!
    val colorIndicator: View = root.findViewById<View>(R.id.colorIndicator)!!
    private val title: TextView = root.findViewById<TextView>(R.id.titleText)!!
    private val description: TextView = root.findViewById<TextView>(R.id.descriptionText)!!
    private val date: TextView = root.findViewById<TextView>(R.id.dateText)!!

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 48) return false
        val incidence = value as IncidenceView?
        title.text = incidence?.title
        description.text = incidence?.description
        // Null parts are dropped before joining. A date D with a user U gives "D · U", a date
        // alone gives "D", and neither gives empty text.
        date.text = listOfNotNull(incidence?.date, incidence?.user).joinToString(" · ")
        return true
    }
}
