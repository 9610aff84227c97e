/*
 * A finished sign-in is parcelled by hand. `writeToParcel` and `CREATOR` must read and write the
 * six fields in the same order and with the same types, or later fields are read from the wrong
 * bytes.
 */
package com.yandex.passport.internal.ui.domik

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.network.response.PaymentAuth
import java.util.EnumSet

/** The plain [DomikResult]: a signed-in account with its token, login action and the finishing steps to run. */
data class DomikRequest(
    override val masterAccount: ParcelableAccount,
    override val clientToken: ClientToken?,
    override val loginAction: Int,
    override val paymentAuthArguments: PaymentAuth?,
    override val additionalActionResponse: String?,
    override val filteredFlags: EnumSet<FinishRegistrationActivities>,
) : DomikResult {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(masterAccount, flags)
        out.writeParcelable(clientToken, flags)
        out.writeInt(loginAction)
        out.writeParcelable(paymentAuthArguments, flags)
        out.writeString(additionalActionResponse)
        // The enum set travels as a list of constant names; an empty set writes an empty list and
        // reads back as an empty set.
        out.writeStringList(filteredFlags.map { it.name })
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DomikRequest> = object : Parcelable.Creator<DomikRequest> {
            override fun createFromParcel(parcel: Parcel): DomikRequest {
                // The account, token and payment parcelables are read with this class's loader.
                val loader = DomikRequest::class.java.classLoader
                return DomikRequest(
                    parcel.readParcelable<ParcelableAccount>(loader)!!,
                    parcel.readParcelable<ClientToken>(loader),
                    parcel.readInt(),
                    parcel.readParcelable<PaymentAuth>(loader),
                    parcel.readString(),
                    EnumSet.noneOf(FinishRegistrationActivities::class.java).apply {
                        // `valueOf` throws for a name that is not a `FinishRegistrationActivities`
                        // constant.
                        parcel.createStringArrayList()!!.forEach { add(FinishRegistrationActivities.valueOf(it)) }
                    },
                )
            }

            override fun newArray(size: Int): Array<DomikRequest?> = arrayOfNulls(size)
        }
    }
}
