package com.yandex.passport.internal.network.response

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.entities.EntityParcelCreator

class PaymentAuth(
    val paymentAuthUrl: String,
    val paymentAuthContextId: String,
    targetPackageNames: List<String>
) : Parcelable {

    /**
     * This is declared as Any, although only the List<String> parameter is ever assigned.
     * writeToParcel casts it back to List<String>.
     */
    val targetPackageNames: Any


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(paymentAuthUrl)
        out.writeString(paymentAuthContextId)
        // writeStringList writes the size and then each string, in list order.
        out.writeStringList(targetPackageNames as List<String>)
    }

    companion object {
        @JvmField
        val CREATOR = EntityParcelCreator<PaymentAuth>(20)
    }

    init {
        this.targetPackageNames = targetPackageNames
    }
}
