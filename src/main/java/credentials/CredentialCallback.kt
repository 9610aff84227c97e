/*
 * Bridges provider and activity-result callbacks to one waiting coroutine: a CredentialResponse or
 * CancelError resumes it with that value, while a ProviderError makes the suspended call throw.
 */
package credentials

import app.errors.ProviderError
import app.listeners.ActivityResultListener
import app.results.CancelError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class CredentialCallback(private val continuation: CancellableContinuation<Any?>) :
    OutcomeReceiver<CredentialResponse, ProviderError>, ActivityResultListener<CancelError> {

    /**
     * A CancelError arrives as an ordinary result, not as an exception.
     */
    override fun onActivityResult(result: CancelError) {
        // Only resume while the continuation is still waiting.
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }

    override fun onResult(result: CredentialResponse) {
        continuation.resume(result)
    }

    override fun onError(e: ProviderError) {
        continuation.resumeWithException(e)
    }
}
