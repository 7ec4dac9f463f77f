/*
 * Waits three seconds, then sets splashFinished to true.
 */
package splash

import kotlinx.coroutines.delay

internal suspend fun splashDelay(viewModel: SplashViewModel) {
    delay(3000)
    viewModel.splashFinished.value = true
}
