/*
 * A sealed state for the courier screens; Initial is its only case.
 */
package pe.com.priririo.cubicol.features.ui.courier

sealed class StateCourier {
    object Initial : StateCourier()
}
