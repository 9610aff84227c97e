/*
 * Bundles an Android Context with an AuthSessionManager and has no behaviour of its own.
 */
package app.search

import android.content.Context
import app.coroutine.AuthSessionManager

class AuthContextHolder(
    val context: Context,
    val authRepository: AuthSessionManager,
)
