/*
 * Serves two controls on the read screen, chosen by action. 0 pops the back stack, and any other
 * value starts a reply through the fragment.
 */
package app.courier2

import android.view.View
import pe.com.priririo.cubicol.features.ui.courier.CourierReadFragment

class CourierReadClickListener(private val fragment:CourierReadFragment,
                               private val action:Int):View.OnClickListener {

    override fun onClick(v: View?) {

        when(action){
            0->{


                fragment.navController.popBackStack()
            }
            else->{

                fragment.reply()
            }
        }

    }
}
