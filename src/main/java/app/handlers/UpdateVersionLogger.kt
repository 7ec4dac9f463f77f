/*
 * A singleton success callback that writes the entity's text to standard output and changes no
 * state.
 */
package app.handlers

import pe.com.priririo.cubicol.domain.entity.updateVersion.UpdateVersionMainEntity

/**
 * Prints the received update version data.
 */
object UpdateVersionLogger : Function1<UpdateVersionMainEntity, Unit> {
    override fun invoke(p1: UpdateVersionMainEntity) {
        println("## VM UPDATE VERSION : $p1")
    }
}
