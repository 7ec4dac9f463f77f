/*
 * Serves two search controls, chosen by action. 0 opens the search view. Any other value closes
 * the search bar and, if the query is empty, reloads the current folder.
 */
package app.courier2

import android.view.View
import pe.com.priririo.cubicol.features.ui.courier.CourierFragment

class CourierClickListener(private val fragment: CourierFragment,
                           private val action:Int):View.OnClickListener {

    override fun onClick(v: View?) {
        when(action){
            0->{

                fragment.viewDataBinding.searchView.isIconified = false
            }
            else->{

                fragment.viewDataBinding.searchView.clearFocus()
                fragment.viewDataBinding.searchLayout.visibility = View.GONE
                if (fragment.viewDataBinding.searchView.query.isNullOrEmpty()) {
                    // Without a folderId the list falls back to folder 1.
                    if (fragment.folderId == null) fragment.myViewModel.loadCourier(1, null)
                    else fragment.myViewModel.loadCourier(fragment.folderId!!, null)
                }
            }
        }
    }
}
