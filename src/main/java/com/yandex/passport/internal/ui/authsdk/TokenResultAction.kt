/*
 * An auth state that handles a token result by finding the account for the result's uid, showing
 * it through the router with authSdk set, sending the result with code 1 on the result channel,
 * and returning null as the next state.
 */
package com.yandex.passport.internal.ui.authsdk

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.properties.VariantParcelCreator

class TokenResultAction(
    val result: AuthSdkResult
) : AuthState() {

    override fun handleTokenResult(presenter: AuthSdkViewModel): AuthState? {
        // error() throws IllegalStateException when no stored account has this uid, so nothing is
        // shown or sent for an unknown uid.
        val account = presenter.accountLoader.accountRecords().getAccountByUid(result.uid)
            ?: error("Token result received, but no account for given uid!")
        presenter.router.showAccount(account, authSdk = true)
        presenter.resultChannel.sendBlocking(AuthSdkResultEvent(result, 1))

        return null
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the wrapped result is written to the parcel.
        result.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TokenResultAction> = VariantParcelCreator(19)
    }
}
