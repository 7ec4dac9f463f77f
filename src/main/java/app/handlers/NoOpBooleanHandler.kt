package app.handlers

/**
 * Accepts a value and does nothing with it.
 */
object NoOpBooleanHandler : Function1<Boolean?, Unit> {
    /**
     * Null, true and false are all ignored. This is a stateless singleton.
     */
    override fun invoke(p1: Boolean?) {
    }
}
