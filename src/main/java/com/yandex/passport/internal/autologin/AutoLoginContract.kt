/*
 * Bundles many activity-result contracts into one ActivityResultContract, with the behaviour
 * picked by the integer ContractType given at construction. Input and output are both Any?, so
 * each caller must pass the exact type its case casts to and must cast the returned value itself.
 * createIntent, parseResult and getSynchronousResult all switch on the same ContractType, so a
 * case number selects the same screen or system request in all three. The activity result
 * machinery calls getSynchronousResult first; only when that returns null does it build the intent
 * with createIntent, and later it turns the returned code and data into a value with parseResult.
 * A wrong input type fails with ClassCastException at the cast inside the matching branch.
 */
package com.yandex.passport.internal.autologin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.yandex.passport.api.PassportResults
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.impl.IntentFactory
import com.yandex.passport.internal.properties.DeleteAccountProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.LogoutProperties
import com.yandex.passport.internal.sloth.credentialmanager.Credentials2
import com.yandex.passport.internal.sloth.credentialmanager.RequestCredentialManagerActivity
import com.yandex.passport.internal.ui.bouncer.model.FallbackState
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivity
import com.yandex.passport.internal.ui.challenge.logout.LogoutActivity
import com.yandex.passport.internal.ui.challenge.logout.LogoutBehaviour
import com.yandex.passport.internal.ui.sloth.SlothParamsHandoff
import com.yandex.passport.internal.ui.sloth.StandaloneSlothActivity
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkFinishedState
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothActivity
import com.yandex.passport.internal.ui.sloth.authsdk.ChooseAccount
import com.yandex.passport.internal.ui.sloth.authsdk.FailedWithException as AuthSdkFailedWithException
import com.yandex.passport.internal.ui.sloth.authsdk.MissingDataResult
import com.yandex.passport.internal.ui.sloth.authsdk.Relogin as AuthSdkRelogin
import com.yandex.passport.internal.ui.sloth.authsdk.SuccessResult
import com.yandex.passport.internal.ui.sloth.almevo.FailedWithException as AlmeVoFailedWithException
import com.yandex.passport.internal.ui.sloth.almevo.OpenUrl
import com.yandex.passport.internal.ui.sloth.almevo.OpenUrlWithPurpose
import com.yandex.passport.internal.ui.sloth.almevo.Relogin as AlmeVoRelogin
import com.yandex.passport.internal.ui.sloth.almevo.AlmeVoSlothActivity
import com.yandex.passport.internal.ui.sloth.almevo.AlmeVoState
import com.yandex.passport.sloth.data.SlothParams
import errors.ContractErrors
import loginresults.LoginResults
import routing.BouncerIntents
import slothresults.SlothResult
import slothresults.SlothResultCode

/**
 * ContractType is fixed for the instance's lifetime and is not range-checked; any value other than
 * 0 to 14 falls into the else branches, which treat the input as an IntentSenderRequest.
 */
class AutoLoginContract(val ContractType: Int) : ActivityResultContract<Any?, Any?>() {

    constructor(intentFactory: IntentFactory, ContractType: Int) : this(ContractType)

    /**
     * Builds the launch intent for the case chosen by ContractType. The extra key strings written
     * here are the only link to the code in the started activity that reads them.
     */
    override fun createIntent(context: Context, input: Any?): Intent {
        return when(ContractType)
        {
            // This contract accepts no input.
            0-> throw ClassCastException()
            // Type 1 builds no intent: the value from ContractErrors.unsupportedInput for the
            // given input is thrown, so launching this type ends in createIntent.
            1-> throw ContractErrors.unsupportedInput(input)
            // This contract accepts no input.
            2-> throw ClassCastException()
            // The input is ignored and the credential activity is started with no extras; its
            // answer is read back by case 3 of parseResult.
            3-> Intent(context, RequestCredentialManagerActivity::class.java)
            // Building the login intent is left to BouncerIntents; its result goes through the
            // same parseLoginResult as case 2.
            4-> BouncerIntents.create(context, input as LoginProperties)
            5-> {
                val state = input as FallbackState
                // The target is set by a class-name string rather than a class literal, so
                // renaming that activity is not caught at compile time.
                val intent = Intent().setClassName(context, "com.yandex.passport.internal.ui.domik.DomikActivity")
                intent.putExtras(state.properties.toBundle())
                // ArrayList(...) copies the accounts, so later changes to state.masterAccounts do
                // not reach these extras; an empty list still writes an empty list extra.
                intent.putExtras(bundleOf("master-accounts" to ArrayList(state.masterAccounts)))
                val selectedAccount = state.selectedAccount
                // With no selected account the master-account key is not written at all, so the
                // receiver sees the key as absent rather than holding null.
                if (selectedAccount != null) {
                    intent.putExtras(bundleOf("master-account" to selectedAccount))
                }
                // The cast to Parcelable? selects the Parcelable overload of putExtra, which a
                // bare null literal could not resolve.
                intent.putExtra("current_account", null as Parcelable?)
                intent.putExtra("is_relogin", state.isRelogin)
                intent.putExtra("is_account_changing_allowed", state.isAccountChangeAllowed)
                // run_as_transparent is always false here, whatever the state holds.
                intent.putExtra("run_as_transparent", false)
                intent.putExtra("extra_external_auth_request", state.externalAuthRequest)
                intent.putExtra("extra_force_native", state.forceNative)
                intent
            }
            6-> {
                val extras = Bundle()
                // bundleOf puts the properties under one key and putAll copies that single entry;
                // bundleOf throws IllegalArgumentException for a value type it does not support.
                extras.putAll(bundleOf("passport-delete-account-properties" to (input as DeleteAccountProperties)))
                Intent(context, DeleteForeverActivity::class.java).putExtras(extras)
            }
            7-> {
                // Logout input must be a Pair with LogoutProperties first and LogoutBehaviour
                // second; swapping them fails at the cast of the first element.
                val pair = input as Pair<*, *>
                val properties = pair.first as LogoutProperties
                val behaviour = pair.second as LogoutBehaviour
                val extras = Bundle()
                extras.putAll(bundleOf("passport-logout-properties" to properties))
                extras.putAll(bundleOf("passport-logout-behaviour" to behaviour))
                Intent(context, LogoutActivity::class.java).putExtras(extras)
            }
            8-> {
                val extras = Bundle()
                // Cases 8, 9 and 10 share this SlothParams serialization and differ only in the
                // activity they start, so each parseResult branch must match the result codes of
                // its own activity.
                extras.putAll(SlothParamsHandoff.toBundle(input as SlothParams))
                Intent(context, StandaloneSlothActivity::class.java).putExtras(extras)
            }
            9-> {
                val extras = Bundle()
                extras.putAll(SlothParamsHandoff.toBundle(input as SlothParams))
                Intent(context, AuthSdkSlothActivity::class.java).putExtras(extras)
            }
            10-> {
                val extras = Bundle()
                extras.putAll(SlothParamsHandoff.toBundle(input as SlothParams))
                Intent(context, AlmeVoSlothActivity::class.java).putExtras(extras)
            }
            // Cases 11 and 12 rebuild the intents of the androidx permission contracts; the action
            // and extra strings must match exactly what the activity result registry recognizes as
            // a permission request.
            11-> Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input as Array<String>)
            // A single permission is wrapped in a one-element array, because the request action
            // reads only the array extra.
            12-> Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", arrayOf(input as String))
            // Case 13 launches the caller's intent unchanged, and parseResult returns it as an
            // ActivityResult.
            13-> input as Intent
            14-> Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                .putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input as IntentSenderRequest)
            else-> {
                // The default branch follows the fragment form of the intent-sender contract:
                // activity options found in the fill-in intent are moved onto the outer intent for
                // the registry to use when it starts the sender.
                var request = input as IntentSenderRequest
                val intent = Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                val fillInIntent = request.fillInIntent
                if (fillInIntent != null) {
                    val activityOptions = fillInIntent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")
                    if (activityOptions != null) {
                        intent.putExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE", activityOptions)
                        // The options bundle is removed from the fill-in intent so that it travels
                        // only on the outer intent.
                        fillInIntent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")
                        // This flag check runs only when an options bundle was found, so a fill-in
                        // intent that has no options bundle is always kept as it is.
                        if (fillInIntent.getBooleanExtra("androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE", false)) {
                            // Drop the fill-in intent, keep the sender and its flags
                            request = IntentSenderRequest.Builder(request.intentSender)
                                .setFillInIntent(null)
                                .setFlags(request.flagsValues, request.flagsMask)
                                .build()
                        }
                    }
                }
                // The stored request may be the rebuilt one from above, which is why request is a
                // var.
                intent.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", request)
                // Logging uses the FragmentManager tag and happens only when VERBOSE is enabled
                // for it.
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "CreateIntent created the following intent: $intent")
                }
                intent
            }
        }
    }


    /**
     * Turns the launched activity's result code and data into the value that the caller of this
     * ContractType expects. Most cases report problems as values (a Result failure, null, or a
     * failure state), but some AuthSdk and AlmeVo paths throw IllegalStateException.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Any? {
        return when(ContractType)
        {
            // Any failure to read the uid, including a null intent or null extras hitting the !!,
            // becomes the same Result failure with an IllegalStateException about the uid.
            0-> {
                val result: Result<Any?> = try {
                    val extras = intent?.extras
                    Result.success(Uid2.fromBundle(extras!!))
                } catch (e: Exception) {
                    Result.failure(IllegalStateException("Internal error: Required response data is missing: uid"))
                }
                result
            }
            1-> {
                // A null intent counts as no matching account. With a non-null intent, RESULT_OK
                // goes to LoginResults.fromExtras, code 13 yields the exception stored under the
                // key exception, and every other code gives AccountNotFoundException.
                val result: Result<Any?> = if (intent == null) {
                    Result.failure(AccountNotFoundException("Accounts for auto login with provided filter not found"))
                } else {
                    if (resultCode == Activity.RESULT_OK)
                        LoginResults.fromExtras(intent.extras)
                    else {
                        if(resultCode == 13)
                        {
                            // Because of the safe cast to Exception, a stored Throwable that is
                            // not an Exception, or a missing extra, gives AccountNotFoundException
                            // instead.
                            val exception = intent.extras?.getSerializable("exception") as? Exception
                            if (exception != null)
                                Result.failure(exception)
                            else
                                Result.failure(AccountNotFoundException("Accounts for auto login with provided filter not found"))
                        }
                        else
                        {
                            Result.failure(AccountNotFoundException("Accounts for auto login with provided filter not found"))
                        }
                    }
                }
                result
            }
            2-> {
                // Case 2 has no intent of its own in createIntent, but its result is parsed the
                // same way as case 4.
                PassportResults.parseLoginResult(resultCode, intent)
            }
            3-> {
                // Credentials are built only when the code is RESULT_OK and both username_key and
                // password_key strings are present; any missing piece gives null. getBoolean
                // yields false when is_from_dialog_key is absent.
                var credentials: Credentials2? = null
                if(resultCode== Activity.RESULT_OK && intent!=null){
                    val bundle = intent.extras
                    if(bundle!=null) {
                        val username = bundle.getString("username_key")
                        if(username!=null)
                        {
                            val  password = bundle.getString("password_key")
                            if(password!=null)
                                credentials = Credentials2(username,password,bundle.getBoolean("is_from_dialog_key"))
                        }
                    }
                }
                credentials
            }
            4-> {
                PassportResults.parseLoginResult(resultCode, intent)
            }
            5-> {
                // Case 5 returns the raw code and intent, leaving their meaning to the caller.
                ActivityResult(resultCode, intent)
            }
            6-> {
                PassportResults.parseDeleteForeverResult(resultCode, intent)
            }
            7-> {
                // Logout returns only the integer result code; the intent data is dropped.
                resultCode
            }
            8-> {
                // RESULT_OK (-1) and RESULT_CANCELED (0) map to the shared constants; any other
                // code is wrapped with 1 as the second argument, so 392 becomes
                // SlothResultCode(392, 1).
                val mode = when (resultCode) {
                    Activity.RESULT_OK -> SlothResultCode.OK
                    Activity.RESULT_CANCELED -> SlothResultCode.CANCELED
                    else -> SlothResultCode(resultCode, 1)
                }
                val slothResult = SlothResult(mode, intent)
                slothResult
            }
            9-> {
                // Codes 392 and 666 both need the environment and uid keys to build a Uid2 and
                // differ only in the outcome: a relogin or a ChooseAccount. Missing data gives
                // MissingDataResult, not an exception.
                when (resultCode) {
                    392 -> {
                        val bundle = intent?.extras
                        if (bundle == null) {
                            MissingDataResult.of("Bundle is empty")
                        } else {
                            // The keys are checked in order, so when both are missing only
                            // Environment is reported.
                            val missingData = when {
                                !bundle.containsKey("passport-result-environment") -> "Environment"
                                !bundle.containsKey("passport-result-uid") -> "Uid"
                                else -> null
                            }
                            if (missingData != null) {
                                MissingDataResult.of(missingData)
                            } else {
                                // getInt and getLong return 0 for a key that holds another type,
                                // so the producer must write an int environment and a long uid.
                                val environment = Environment2.from(bundle.getInt("passport-result-environment"))
                                AuthSdkRelogin(Uid2(environment, bundle.getLong("passport-result-uid")))
                            }

                        }
                    }

                    666 -> {
                        val bundle = intent?.extras
                        if (bundle == null) {
                            MissingDataResult.of("Bundle is empty")
                        } else {
                            val missingData = when {
                                !bundle.containsKey("passport-result-environment") -> "Environment"
                                !bundle.containsKey("passport-result-uid") -> "Uid"
                                else -> null
                            }
                            if (missingData != null) {
                                MissingDataResult.of(missingData)
                            } else {
                                val environment = Environment2.from(bundle.getInt("passport-result-environment"))
                                ChooseAccount(Uid2(environment, bundle.getLong("passport-result-uid")))
                            }

                        }
                    }

                    Activity.RESULT_OK -> {
                        val bundle = intent?.extras
                        // A null bundle is reported before any key; otherwise the first missing
                        // key is reported, in the order token, token type, expires in.
                        val missingData = if (bundle == null) {
                            "Bundle is empty"
                        } else {
                            when {
                                !bundle.containsKey("passport-result-token") -> "token"
                                !bundle.containsKey("passport-result-token-type") -> "toke type"
                                !bundle.containsKey("passport-result-expires-in") -> "expires in"
                                else -> null
                            }
                        }
                        if (missingData != null) {
                            MissingDataResult.of(missingData)

                        } else {
                            // missingData is null only when the bundle is non-null, so this elvis
                            // just narrows the nullable bundle to a non-null value.
                            val extras = bundle ?: throw IllegalStateException("Internal error")
                            // containsKey passing does not ensure a non-null string, because a key
                            // can hold null; the explicit throw covers that.
                            val token = extras.getString("passport-result-token")
                                ?: throw IllegalStateException("can't get required string passport-result-token")
                            val tokenType = extras.getString("passport-result-token-type")
                                ?: throw IllegalStateException("can't get required string passport-result-token-type")
                            // getLong yields 0 when the stored value is not a long.
                            val expiresIn = extras.getLong("passport-result-expires-in")

                            SuccessResult(token,tokenType,expiresIn)

                        }
                    }

                    // Cancellation maps to the AuthSdkFinishedState object, not to a failure.
                    Activity.RESULT_CANCELED -> AuthSdkFinishedState
                    // If the exception extra is absent or not a Throwable, an
                    // IllegalArgumentException saying so is used instead.
                    13 -> {
                        val bundle = intent?.extras
                        AuthSdkFailedWithException((bundle?.getSerializable("exception") as? Throwable)
                            ?: IllegalArgumentException("Throwable is missing in data"))
                    }

                    else -> AuthSdkFailedWithException(IllegalStateException("Unknown resultCode=$resultCode"))
                }
            }
            10-> {
                when (resultCode) {
                    // For AlmeVo, both OK and cancellation end as FINISHED, so the caller cannot
                    // tell them apart.
                    Activity.RESULT_OK, Activity.RESULT_CANCELED -> AlmeVoState.FINISHED

                    // Unlike case 9, missing data here gives AlmeVoFailedWithException naming the
                    // missing field; for example, a bundle with only the environment key gives a
                    // message ending in Uid.
                    392 -> {
                        val bundle = intent?.extras
                        if (bundle == null) {
                            AlmeVoFailedWithException(IllegalStateException("Bundle is empty"))
                        } else {
                            val missingData = when {
                                !bundle.containsKey("passport-result-environment") -> "Environment"
                                !bundle.containsKey("passport-result-uid") -> "Uid"
                                else -> null
                            }
                            if (missingData != null) {
                                AlmeVoFailedWithException(IllegalStateException("Internal error: Required response data is missing: $missingData"))
                            } else {
                                val environment = Environment2.from(bundle.getInt("passport-result-environment"))
                                AlmeVoRelogin(Uid2(environment, bundle.getLong("passport-result-uid")))
                            }
                        }
                    }

                    // Codes 666 and 17121 map straight to states, and any intent data is ignored.
                    666 -> AlmeVoState.CHOOSE_ACCOUNT

                    17121 -> AlmeVoState.RESULT_17121

                    42 -> {
                        val bundle = intent?.extras
                        // The null check comes first in the when, so the later containsKey calls
                        // run only on a non-null bundle through a smart cast.
                        val missingData = when {
                            bundle == null -> "Bundle is empty"
                            !bundle.containsKey("passport-result-url") -> "Url"
                            !bundle.containsKey("passport-result-purpose") -> "Purpose"
                            else -> null
                        }
                        if (missingData != null) {
                            AlmeVoFailedWithException(IllegalStateException("Internal error: Required response data is missing: $missingData"))
                        } else {
                            val extras = bundle ?: throw IllegalStateException("Internal error")
                            val url = extras.getString("passport-result-url")
                                ?: throw IllegalStateException("can't get required string passport-result-url")
                            val purpose = extras.getString("passport-result-purpose")
                                ?: throw IllegalStateException("can't get required string passport-result-purpose")
                            OpenUrlWithPurpose(url,purpose)
                        }
                    }

                    43 -> {
                        // Code 43 throws on a null bundle, while code 42 returns a failure state
                        // for the same case.
                        val bundle = intent?.extras ?: throw IllegalStateException("Internal error: Bundle is empty")
                        if (!bundle.containsKey("passport-result-url")) {
                            AlmeVoFailedWithException(IllegalStateException("Internal error: Required response data is missing: URL"))
                        } else {
                            OpenUrl(
                                bundle.getString("passport-result-url")
                                    ?: throw IllegalStateException("can't get required string passport-result-url")
                            )
                        }
                    }

                    13 -> {
                        val bundle = intent?.extras
                        AlmeVoFailedWithException((bundle?.getSerializable("exception") as? Throwable)
                            ?: IllegalArgumentException("Throwable is missing in data"))
                    }

                    else -> AlmeVoFailedWithException(IllegalStateException("Unknown resultCode=$resultCode"))
                }
            }
            11-> {
                // Non-OK codes or missing arrays give an empty map. Otherwise names and grant
                // results are paired by position and zip stops at the shorter array, so
                // permissions [a, b] with grants [0, -1] give {a=true, b=false}.
                var permissionResults: Map<String, Boolean> = emptyMap()
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    val requestedPermissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
                    val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
                    if (grantResults != null && requestedPermissions != null) {
                        val grantState = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
                        permissionResults = requestedPermissions.asIterable().zip(grantState).toMap()
                    }
                }
                permissionResults
            }
            12-> {
                // The result is true if any entry in the grant array is PERMISSION_GRANTED; a null
                // array makes the safe call null, and == true turns that into false.
                if (intent != null && resultCode == Activity.RESULT_OK) {
                    intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
                        ?.any { it == PackageManager.PERMISSION_GRANTED } == true
                } else {
                    false
                }
            }
            // Case 13, case 14 and every unlisted type return the raw ActivityResult.
            13->ActivityResult(resultCode, intent)
            14->ActivityResult(resultCode, intent)
            else->ActivityResult(resultCode, intent)
        }
    }

    /**
     * Lets the registry skip the launch when the answer is already known; a null return means the
     * intent from createIntent is launched. Only cases 11 and 12 answer early, and every other
     * case uses the base implementation, which returns null.
     */
    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? {

        return when(ContractType)
        {
            11->{ // RequestMultiplePermissions
                val permissions = input as Array<String>
                when {
                    // An empty permission array returns an empty map at once, so nothing is
                    // launched.
                    permissions.isEmpty() -> {
                        SynchronousResult<Any?>(emptyMap<String, Boolean>())
                    }
                    // The early answer comes only when every permission is already granted; if
                    // even one is not, the whole array is requested, including the granted ones.
                    permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED } -> {
                        SynchronousResult<Any?>(permissions.associateWith { true })
                    }
                    else -> {
                        null
                    }
                }
            }
            12->{ // RequestPermission
                // Only an already granted permission answers early with true; otherwise null lets
                // the permission request be launched.
                if (ContextCompat.checkSelfPermission(context, input as String) == PackageManager.PERMISSION_GRANTED) {
                    SynchronousResult<Any?>(true)
                } else {
                    null
                }
            }
            else->super.getSynchronousResult(context, input)
        }


    }

}
