package com.yandex.passport.internal.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.passport.api.PassportResults
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.sloth.credentialmanager.Credentials2

/**
 * Kinds 0-3 of the merged AutoLoginContract (internal/autologin) kept apart, as the host registers
 * them (the rest of that switch waits on the SDK's other screens): 0 the auto-login uid, 1 the
 * auto-login result, 2 the login result, 3 the credential manager's credentials.
 */
class AutoLoginContractCases(val ContractType: Int) : ActivityResultContract<Any?, Any?>() {

    /**
     * intentFactory is ignored, and only ContractType is kept.
     */
    constructor(intentFactory: IntentFactory, ContractType: Int) : this(ContractType)

    override fun createIntent(context: Context, input: Any?): Intent {
        return when (ContractType) {
            // This contract accepts no input.
            0 -> throw ClassCastException()
            // This type rejects every input.
            1 -> throw IllegalArgumentException("Unsupported input: $input")
            // This contract accepts no input.
            2 -> throw ClassCastException()
            // Input is ignored for this type. The credential manager's activity comes into the
            // build with the SDK's sloth screens; its name is enough for the intent.
            else -> Intent().setClassName(context, "com.yandex.passport.internal.sloth.credentialmanager.RequestCredentialManagerActivity")
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? {
        return when (ContractType) {
            0 -> {
                val result: Result<Any?> = try {
                    val extras = intent?.extras
                    // Any exception here becomes the same missing-uid failure, including the
                    // NullPointerException from !! when the intent or its extras are null.
                    Result.success(Uid2.fromBundle(extras!!))
                } catch (e: Exception) {
                    Result.failure(IllegalStateException("Internal error: Required response data is missing: uid"))
                }
                result
            }
            1 -> {
                // A null intent means not found, whatever the resultCode.
                val result: Result<Any?> = if (intent == null) {
                    Result.failure(AccountNotFoundException("Accounts for auto login with provided filter not found"))
                } else {
                    if (resultCode == Activity.RESULT_OK)
                        Result.success(PassportResults.parseLoginResult(resultCode, intent))
                    else {
                        // Result code 13 carries a serialized exception under "exception". If it
                        // is absent or not an Exception, the failure falls back to not found.
                        if (resultCode == 13) {
                            val exception = intent.extras?.getSerializable("exception") as? Exception
                            if (exception != null)
                                Result.failure(exception)
                            else
                                Result.failure(AccountNotFoundException("Accounts for auto login with provided filter not found"))
                        } else {
                            Result.failure(AccountNotFoundException("Accounts for auto login with provided filter not found"))
                        }
                    }
                }
                result
            }
            2 -> {
                PassportResults.parseLoginResult(resultCode, intent)
            }
            else -> {
                var credentials: Credentials2? = null
                // Credentials are returned only on RESULT_OK with extras holding both a username
                // and a password. Otherwise the result is null. The dialog flag reads as false
                // when absent.
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    val bundle = intent.extras
                    if (bundle != null) {
                        val username = bundle.getString("username_key")
                        if (username != null) {
                            val password = bundle.getString("password_key")
                            if (password != null)
                                credentials = Credentials2(username, password, bundle.getBoolean("is_from_dialog_key"))
                        }
                    }
                }
                credentials
            }
        }
    }
}
