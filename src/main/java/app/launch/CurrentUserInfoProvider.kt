package app.launch

import app.coroutine.AuthSessionManager

/**
 * Gives the current user's account through the auth session (AppComponent2 index 25); registered as
 * a Koin single through AppDependencies.
 */
class CurrentUserInfoProvider(
    val authSessionManager: AuthSessionManager,
)
