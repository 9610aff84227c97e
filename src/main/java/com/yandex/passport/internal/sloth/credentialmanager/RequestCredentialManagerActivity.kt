package com.yandex.passport.internal.sloth.credentialmanager

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.internal.di.PassportDi
import kotlinx.coroutines.launch
import ui.BaseActivity

internal class RequestCredentialManagerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The shared credential manager is attached to this activity before waiting, so the
        // request it runs can use this activity.
        val credentialManager = PassportDi.getInstance().credentialManagerInterface
        credentialManager.attach(this)

        // Tied to the activity lifecycle: if the activity is destroyed first, the wait is
        // cancelled and no result is set.
        lifecycleScope.launch {
            val result = credentialManager.awaitResult()
            // Success is decided only by the presence of an auth code; email and password are
            // still returned with a cancelled result.
            val resultCode = if (result.authCode != null) {
                Activity.RESULT_OK
            } else {
                Activity.RESULT_CANCELED
            }
            setResult(
                resultCode,
                Intent().apply {
                    putExtra(CredentialsExtractor.KEY_AUTH_CODE, result.authCode)
                    putExtra(CredentialsExtractor.KEY_EMAIL, result.credentials?.username)
                    putExtra(CredentialsExtractor.KEY_PASSWORD, result.credentials?.password)
                    putExtra(CredentialsExtractor.KEY_UNSUCCESSFUL_RESULT, result.isSuccessfulResult)
                }
            )
            // Finishes as soon as the result is set, so the caller gets it right away.
            finish()
        }
    }

    companion object {
        const val defaultFlags = 0
    }
}
