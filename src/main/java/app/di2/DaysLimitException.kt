package app.di2

import app.coroutine.AuthSessionManager

/**
 * Koin's single over the auth repository (DependencyModule): StateCollectLambda reads the session
 * state from it.
 */
class DaysLimitException(val authRepository: AuthSessionManager)
