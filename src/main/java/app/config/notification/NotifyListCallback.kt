/*
 * Ignores a null list. Otherwise it calls setRefreshing(false) and showErrorCause(false), then
 * replaces all of the shared adapter's items and redraws the whole list.
 */
package app.config.notification

import pe.com.priririo.cubicol.features.ui.config_not.ConfigNotFragment
import pe.com.priririo.cubicol.model.ConfigNotView

class NotifyListCallback(private val fragment: ConfigNotFragment) : (List<ConfigNotView>?) -> Unit {
    override fun invoke(list: List<ConfigNotView>?) {
        list?.let {
            fragment.myViewModel.apply {
                setRefreshing(false)
                showErrorCause(false)
                adapter.apply {
                    items.clear()
                    items.addAll(list)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
