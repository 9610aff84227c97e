/*
 * Pairs an Android Context with an AuthSessionManager; SearchViewModel uses it to load people
 * avatars.
 */
package app.search

import android.content.Context
import app.coroutine.AuthSessionManager

class ContextAuthPair(
    val context: Context,
    val authRepository: AuthSessionManager,
)
