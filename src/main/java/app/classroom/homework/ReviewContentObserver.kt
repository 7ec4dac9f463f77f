/*
 * Prints each content value to standard output, then passes it, null included, to the fragment for
 * display.
 */
package app.classroom.homework

import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.ReviewTeacherAnswerFragment

class ReviewContentObserver(
    private val fragment: ReviewTeacherAnswerFragment
) : (String?) -> Unit {
    override fun invoke(content: String?) {
        println("### EL CONTENIDO A TRAVES DEL OBSERVER :$content")
        fragment.displayContent(content)
    }
}
