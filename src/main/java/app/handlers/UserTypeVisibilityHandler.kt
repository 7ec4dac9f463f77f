/*
 * Sets up the user header for the user type it receives, comparing the type without regard to
 * case. "ALU" hides the staff layout and observes company, phone, color and help data. "FAM" only
 * hides the staff layout. Any other type hides the student layout and shows the staff layout,
 * filled with the activity's staff info.
 */
package app.handlers

import android.view.View
import pe.com.priririo.cubicol.features.ui.main.MainActivity

/**
 * Toggles user-type-dependent UI and, for the "ALU" user type, observes company/phone/color/help.
 */
class UserTypeVisibilityHandler(
    private val activity: MainActivity
) : (String) -> Unit {

    override fun invoke(type: String) {
        if (type.equals("ALU", true)) {
            activity.viewDataBinding.userHeader.staffLayout.visibility = View.GONE
            // Each call adds new observer instances, so receiving "ALU" again subscribes all four
            // a second time.
            activity.myViewModel.company.observe(activity, CompanyTextSetter(activity))
            activity.myViewModel.phone.observe(activity, PhoneTextSetter(activity))
            activity.myViewModel.color.observe(activity, TextColorSetter(activity))
            activity.myViewModel.help.observe(activity, TitleTextSetter(activity))
        } else if (type.equals("FAM", true)) {
            activity.viewDataBinding.userHeader.staffLayout.visibility = View.GONE
        } else {
            activity.viewDataBinding.userHeader.studentLayout.visibility = View.GONE
            activity.viewDataBinding.userHeader.staffLayout.visibility = View.VISIBLE
            activity.viewDataBinding.userHeader.tvStaffInfo.text = activity.staffInfo
        }
    }
}
