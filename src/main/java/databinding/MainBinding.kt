/*
 * Gathers the main screen's views. It holds top-level widgets and, through five small holder
 * classes, the toolbar, the toolbar layout, the header, the header layout and the user header.
 * Each holder takes the view found by its id and searches only inside it, so every lookup is
 * confined to that part of the layout. All lookups use !! and run while the binding is built, so a
 * missing id throws then. The binding itself writes only the title, through setTitleText.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/main. */
class MainBinding(root: View) : ViewDataBinding(root) {
    val accentView: View = root.findViewById<View>(R.id.accentView)!!
    val bottomNavigation: BottomNavigationView = root.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
    val bottomPanel: View = root.findViewById<View>(R.id.bottomPanel)!!
    val menuButton: View = root.findViewById<View>(R.id.menuButton)!!
    val menuLabel: TextView = root.findViewById<TextView>(R.id.menuLabel)!!
    val menuOverlay: View = root.findViewById<View>(R.id.menuOverlay)!!
    val publishButton: View = root.findViewById<View>(R.id.publishButton)!!
    val titleText: TextView = root.findViewById<TextView>(R.id.titleText)!!
    /**
     * Holders are built in declaration order, after the plain fields, and each runs its own
     * lookups inside its constructor.
     */
    val toolbar = Toolbar(root.findViewById<View>(R.id.toolbar)!!)
    val toolbarLayout = ToolbarLayout(root.findViewById<View>(R.id.toolbarLayout)!!)
    val header = Header(root.findViewById<View>(R.id.header)!!)
    val headerLayout = HeaderLayout(root.findViewById<View>(R.id.headerLayout)!!)
    val userHeader = UserHeader(root.findViewById<View>(R.id.userHeader)!!)

    class Toolbar(view: View) {
        val tvTitle: TextView = view.findViewById<TextView>(R.id.tvTitle)!!
        val notificationCount: TextView = view.findViewById<TextView>(R.id.notificationCount)!!
    }

    class ToolbarLayout(view: View) {
        val primaryBackground: View = view.findViewById<View>(R.id.primaryBackground)!!
        val secondaryBackground: View = view.findViewById<View>(R.id.secondaryBackground)!!
        val labelText: TextView = view.findViewById<TextView>(R.id.labelText)!!
    }

    class Header(view: View) {
        /**
         * Bound to headerTitleText, so it is a different view from the binding's top-level
         * titleText.
         */
        val titleText: TextView = view.findViewById<TextView>(R.id.headerTitleText)!!
        val phoneText: TextView = view.findViewById<TextView>(R.id.phoneText)!!
        val companyText: TextView = view.findViewById<TextView>(R.id.companyText)!!
        val captionText: TextView = view.findViewById<TextView>(R.id.captionText)!!
    }

    class HeaderLayout(view: View) {
        val labelBackground: View = view.findViewById<View>(R.id.labelBackground)!!
        val headerBackground: View = view.findViewById<View>(R.id.headerBackground)!!
    }

    /**
     * Holds both the staff and the student layouts; nothing here chooses which one shows.
     */
    class UserHeader(view: View) {
        val staffLayout: View = view.findViewById<View>(R.id.staffLayout)!!
        val studentLayout: View = view.findViewById<View>(R.id.studentLayout)!!
        val tvStaffInfo: TextView = view.findViewById<TextView>(R.id.tvStaffInfo)!!
    }

    /** The layout's titleText variable: the screen's title. */
    fun setTitleText(text: String) {
        titleText.text = text
    }

    /** Its one variable, the screen's view model (94), feeds no view of the layout. */
    override fun setVariable(variableId: Int, value: Any?) = variableId == 94
}
