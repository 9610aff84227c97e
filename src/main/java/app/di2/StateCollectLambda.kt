/*
 * Suspending lambda that returns the current uidPresenceState value from the target's
 * authRepository.
 */
package app.di2

internal class StateCollectLambda(val target: DaysLimitException) : suspend () -> Any? {
    override suspend fun invoke(): Any? = target.authRepository.uidPresenceState.value
}
