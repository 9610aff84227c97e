/*
 * Parcelable carrier of a payment auth URL, its context id and the package names it targets.
 * writeToParcel and CREATOR must keep the same field order.
 */
package com.yandex.passport.internal.network.response

import android.os.Parcel
import android.os.Parcelable

class PaymentAuth(
    val paymentAuthUrl: String,
    val paymentAuthContextId: String,
    targetPackageNames: List<String>
) : Parcelable {

    val targetPackageNames: Any


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(paymentAuthUrl)
        out.writeString(paymentAuthContextId)
        // The field is typed Any, so it is cast back here; init only ever stores the List<String>
        // constructor argument.
        out.writeStringList(targetPackageNames as List<String>)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentAuth> {
            override fun createFromParcel(parcel: Parcel) =
                PaymentAuth(parcel.readString()!!, parcel.readString()!!, parcel.createStringArrayList()!!)
            override fun newArray(size: Int) = arrayOfNulls<PaymentAuth>(size)
        }
    }

    init {
        this.targetPackageNames = targetPackageNames
    }
}
