/*
 * Suspends to read the current token state from the owner's session manager.
 */
package ui.lambda

class LoadValueContinuation(val owner: DaysLimitException) {
    suspend operator fun invoke(): Any? {
        return owner.sessionManager.tokenState.getValue()
    }
}
