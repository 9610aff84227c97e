package credentials

import android.os.CancellationSignal

/**
 * Cancels the pending provider call once the waiting coroutine is cancelled.
 */
class CancellationHandler(val signal: CancellationSignal) : (Throwable?) -> Unit {
    /**
     * The cause is ignored, so every cancellation also cancels the signal.
     */
    override fun invoke(cause: Throwable?) {
        signal.cancel()
    }
}
