package a2

/** The listener that ContextListenerHolder keeps beside its context; it calls none of its members. */
interface MessageListener
