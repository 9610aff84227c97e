/*
 * A parcelable AuthState that keeps a master account, a permissions result and a PaymentAuth. It
 * is rebuilt through a shared creator and yields no state from a presenter.
 */
package com.yandex.passport.internal.ui.authsdk

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.network.response.PaymentAuth
import com.yandex.passport.internal.network.response.RequestResultBundle
import com.yandex.passport.internal.properties.VariantParcelCreator

internal data class WaitingPaymentAuthState(
    override val masterAccount: ParcelableAccount,
    val permissionsResult: RequestResultBundle,
    val arguments: PaymentAuth
) : AuthState() {

    /**
     * The three fields go out in this fixed order, and a reader must take them back in the same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.masterAccount, flags)
        this.permissionsResult.writeToParcel(dest, flags)
        this.arguments.writeToParcel(dest, flags)
    }

    override fun attachPresenter(presenter: AuthSdkViewModel): AuthState? {
        return null
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WaitingPaymentAuthState> = VariantParcelCreator(22)
    }
}
