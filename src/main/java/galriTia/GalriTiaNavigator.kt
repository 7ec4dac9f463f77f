package galriTia

import pe.com.priririo.cubicol.model.GalriTiaView
import pe.com.priririo.cubicol.model.PeriodView

/** The virtual exams screen: a period picked lists its exams, an exam picked shows its attempts. */
interface GalriTiaNavigator {
    fun onPeriodSelected(period: PeriodView)
    fun onPeriodToggled(period: PeriodView, isChecked: Boolean, position: Int)
    fun onExamSelected(exam: GalriTiaView)
}
