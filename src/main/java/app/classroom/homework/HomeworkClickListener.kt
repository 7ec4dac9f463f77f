/*
 * Routes taps in MakeHomeworkFragment by kt. Depending on kt, a tap opens the picker, shows the
 * attach options, starts document or file attachment, or navigates up for any kt above 3.
 */
package app.classroom.homework

import android.view.View
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.MakeHomeworkFragment

internal class HomeworkClickListener(private val f: MakeHomeworkFragment, val kt: Int) :
    android.view.View.OnClickListener {
    override fun onClick(v: View?) {
        when (kt) {
            0 -> {
                //abrir galeria
                f.attachType = 1
                val intent = MakeHomeworkFragment.createPickIntent(f.attachType)
                f.pickerLauncher.launch(intent)
            }
            1 -> {
                //abrir modal
                f.viewDataBinding.attachOptionsLayout.visibility = View.VISIBLE
            }
            2 -> {
                f.viewDataBinding.attachOptionsLayout.visibility = View.GONE
                // attachType is set before each action so that, if the action asks for a
                // permission, AttachResultCallback with kt 0 can resume the same action from that
                // value.
                f.attachType = 3
                f.attachDocument()
            }
            3 -> {
                //adjuntar archivo
                f.attachType = 2
                f.attachFile()
            }
            else -> {
                //regresar
                f.navController.navigateUp()
            }
        }
    }
}
