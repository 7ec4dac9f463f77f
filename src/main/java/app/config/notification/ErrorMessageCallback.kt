/*
 * Clears the view model's loading indicator and publishes the failure cause to errorMutable.
 */
package app.config.notification

class ErrorMessageCallback(private val viewModel: ConfigNotViewModel) : (String) -> Unit {
    override fun invoke(cause: String) {
        viewModel.apply {
            showLoading(false)
            errorMutable.value = cause
        }
    }
}
