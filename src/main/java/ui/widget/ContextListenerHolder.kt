package ui.widget

import a2.MessageListener
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Holds a context and a listener together with a coroutine scope.
 * @property context the held context
 * @property listener the listener held with the context
 * @property scope The coroutine scope, running on the main dispatcher
 * @property started Set to true when the holder is created
 */
class ContextListenerHolder(
    val context: Context,
    val listener: MessageListener
) {
    /**
     * SupervisorJob keeps one failing coroutine from cancelling the others in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() +  Dispatchers.Main)
    /**
     * This is always true; it is never changed.
     */
    val started = true
    var job: Job? = null

}
