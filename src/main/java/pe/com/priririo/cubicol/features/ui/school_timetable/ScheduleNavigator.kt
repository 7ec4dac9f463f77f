/*
 * Lets the schedule screen know whether the schedule is an image and gives it the PDF URL.
 */
package pe.com.priririo.cubicol.features.ui.school_timetable

interface ScheduleNavigator {
    fun onScheduleIsImage(isImage: Boolean)
    fun onUrlPdfIsChange(url: String?)
}
