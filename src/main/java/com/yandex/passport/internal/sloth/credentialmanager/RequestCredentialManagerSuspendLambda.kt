/*
 * Asks the credential delegate for credentials and closes the activity. A successful request
 * returns the username, password and dialog flag to the caller as an OK result, while a failed
 * request finishes the activity without setting any result.
 */
package com.yandex.passport.internal.sloth.credentialmanager

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope

internal class RequestCredentialManagerSuspendLambda(
    private val delegate: CredentialManagerDelegate,
    private val activity: RequestCredentialManagerActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val value = delegate.requestCredentials(true)
        // On success the credentials are handed back to the caller as the activity result
        if (value.isSuccess) {
            val credential = value.getOrNull() as Credentials2
            val intent = Intent()
            val bundle = Bundle()
            // The three extras are read back by these exact key strings.
            bundle.putString("username_key", credential.username)
            bundle.putString("password_key", credential.password)
            bundle.putBoolean("is_from_dialog_key", credential.isFromDialog)
            intent.putExtras(bundle)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
        // A Result holds either a value or an exception, so at most one of the two finish calls
        // runs.
        if (value.exceptionOrNull() != null) {
            activity.finish()
        }
    }
}
