package app.di

/** Limits of the calls to the school's backend. */
object HTTP {
    /** Seconds to connect, and to wait for an answer. */
    const val CONNECTION_TIMEOUT = 60
}
