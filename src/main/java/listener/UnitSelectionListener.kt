/*
 * Declares one callback that receives a selected unit together with an integer position.
 */
package listener

import pe.com.priririo.cubicol.model.UnitView

interface UnitSelectionListener {
    fun onUnitSelected(unit: UnitView, position: Int)
}
