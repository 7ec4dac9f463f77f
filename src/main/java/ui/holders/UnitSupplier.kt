package ui.holders

/** Callback that does nothing. */
object UnitSupplier : () -> Unit {
    /**
     * Single shared instance for any place that needs a no-argument callback.
     */
    override fun invoke() {}
}
