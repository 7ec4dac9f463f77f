/*
 * Parses one colour string and sets it as the text colour of four header text views.
 */
package app.handlers

import android.graphics.Color
import pe.com.priririo.cubicol.features.ui.main.MainActivity

class TextColorSetter(private val activity: MainActivity) : Function1<String, Unit> {
    override fun invoke(colorCode: String): Unit {
        val binding = activity.viewDataBinding
        // Color.parseColor throws IllegalArgumentException for an unknown string, which happens
        // before any view has changed.
        val parsedColor = Color.parseColor(colorCode)
        binding.header.titleText.setTextColor(parsedColor)
        binding.header.phoneText.setTextColor(parsedColor)
        binding.header.companyText.setTextColor(parsedColor)
        binding.header.captionText.setTextColor(parsedColor)
    }
}
