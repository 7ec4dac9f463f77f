/*
 * Declares what the report card screen must offer. It has a loading toggle and selection handlers
 * that receive the tapped item with its list position. It also has two evaluation views fed with a
 * competency list and a period, one for a category and one for an internal course, plus saving a
 * downloaded file under a given name or reporting that the download failed.
 */
package brameto.handlers

import network.DownloadResponse
import pe.com.priririo.cubicol.model.AttendanceAnnualView
import pe.com.priririo.cubicol.model.CategoryCourseView
import pe.com.priririo.cubicol.model.CompetencyView
import pe.com.priririo.cubicol.model.ConductAnnualView
import pe.com.priririo.cubicol.model.QualificationInternalCourseView
import pe.com.priririo.cubicol.model.StatisticsNoteView

/** The report card screen. */
interface QualificationNavigator {
    fun setLoading(show: Boolean)
    fun onCategorySelected(category: CategoryCourseView, position: Int)
    fun showEvaluationDialog(category: CategoryCourseView, items: MutableList<CompetencyView>, period: String)
    fun showInternalCourseEvaluation(course: QualificationInternalCourseView, items: MutableList<CompetencyView>, period: String)
    fun onConductClick(conduct: ConductAnnualView, position: Int)
    fun onAttendanceClick(attendance: AttendanceAnnualView, position: Int)
    fun onStatisticsClick(statistics: StatisticsNoteView, position: Int)
    fun saveFile(response: DownloadResponse, fileName: String)
    fun showDownloadError()
}
