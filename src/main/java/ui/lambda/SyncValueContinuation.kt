/*
 * Does the same read as LoadValueContinuation, but holds the session manager in a local first.
 */
package ui.lambda

class SyncValueContinuation(val owner: DaysLimitException) {
    suspend operator fun invoke(): Any? {
        val manager = owner.sessionManager
        return manager.tokenState.getValue()
    }
}
