package com.yandex.passport.internal.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.passport.api.PassportResults
import com.yandex.passport.internal.ui.router.RoadSign

/**
 * The result contract of one of the SDK's screens, chosen by [kind] (the host registers one per
 * screen): its intent comes from the global router's road sign, its result is the screen's
 * result (v_2), a boolean or an account.
 */
class PassportResultContract(
    private val factory: IntentFactory,
    private val kind: Int,
) : ActivityResultContract<Any?, Any?>() {

    /** The contract of the track screen (the web view road sign). */
    constructor(factory: IntentFactory, contracts: ResultContracts) : this(factory, 5)

    private val roadSign: RoadSign
        get() = when (kind) {
            0 -> RoadSign.AUTHORIZATION_BY_QR
            1 -> RoadSign.LOGIN
            2 -> RoadSign.LOGOUT
            3 -> RoadSign.SOCIAL_BIND
            4 -> RoadSign.SOCIAL_APPLICATION_BIND
            5 -> RoadSign.WEB_VIEW
            6 -> RoadSign.DELETE_ACCOUNT
            7 -> RoadSign.TURBO_APP_AUTH
            8 -> RoadSign.CONFIRM_QR_AUTHORIZATION
            9 -> RoadSign.SET_CURRENT_ACCOUNT
            10 -> RoadSign.SHOW_USER_MENU
            else -> throw IllegalStateException("No screen for contract kind $kind")
        }

    override fun createIntent(context: Context, input: Any?): Intent = factory.create(context, roadSign, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = when (kind) {
        // The delete screen answers whether the account was deleted.
        6 -> resultCode == Activity.RESULT_OK
        // The user menu hands back the chosen account, if any.
        10 -> if (resultCode == Activity.RESULT_OK) intent?.getParcelableExtra<Parcelable>("passport-account") else null
        else -> PassportResults.parseLoginResult(resultCode, intent)
    }
}
