package com.yandex.passport.internal.ui.domik

import android.os.Bundle
import android.os.Parcelable
import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.network.response.PaymentAuth
import java.util.EnumSet

/** What a finished sign-in in the domik screens hands back: the account and what goes with it. */
interface DomikResult : Parcelable {
    val masterAccount: ParcelableAccount
    val clientToken: ClientToken?
    val loginAction: Int
    val paymentAuthArguments: PaymentAuth?
    val additionalActionResponse: String?
    val filteredFlags: EnumSet<FinishRegistrationActivities>

    fun toBundle(): Bundle = Bundle().apply { putParcelable(KEY_DOMIK_RESULT, this@DomikResult) }

    companion object {
        const val KEY_DOMIK_RESULT = "domik-result"
    }
}
