// Stand-in for the device's credential manager (a Play Services / Android credential store the
// build can't reach): it answers "not available" the way its callers handle it: a read or a
// request fails (the performer answers the empty status), a save returns false (SAVE_ERROR).
package com.yandex.passport.internal.sloth.credentialmanager

import android.content.Context
import com.yandex.passport.internal.report.reporters.MessageReporter

class CredentialManagerDelegate internal constructor(
    private val messageReporter: MessageReporter,
    private val context: Context,
) {

    suspend fun getCredentials(fromDialog: Boolean): Result<Credentials> = notAvailable()

    suspend fun requestCredentials(fromDialog: Boolean): Result<Credentials> = notAvailable()

    suspend fun saveCredentials(credentials: Credentials): Boolean = false

    private fun notAvailable(): Result<Credentials> =
        Result.failure(UnsupportedOperationException("credential manager is not available"))
}
