/*
 * Wraps another DomikResult together with a phone number and passes every DomikResult member it
 * does not override on to the wrapped result. The finish-registration flags gain BIND_PHONE. When
 * parcelled, it writes the wrapped result first and then the phone number, and CREATOR reads them
 * back in that order.
 */
package com.yandex.passport.internal.ui.domik

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import java.util.EnumSet

class BindPhoneDomikResult(
    val domikResult: DomikResult,
    val phoneNumber: String
) : DomikResult by domikResult {

    // The wrapped result's flags with BIND_PHONE added
    override val filteredFlags: EnumSet<FinishRegistrationActivities>
        get() {
            val list = domikResult.filteredFlags.toList() + FinishRegistrationActivities.BIND_PHONE
            // Collecting into an EnumSet removes duplicates, so if the wrapped flags already hold
            // BIND_PHONE the set still has it only once.
            val set = EnumSet.noneOf(FinishRegistrationActivities::class.java)
            set.addAll(list)
            return set
        }

    // Builds the bundle from this result, not from the wrapped one
    override fun toBundle(): Bundle = super.toBundle()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(domikResult, flags)
        out.writeString(phoneNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BindPhoneDomikResult> = object : Parcelable.Creator<BindPhoneDomikResult> {
            // Reads fields in write order; a null wrapped result or phone number throws through
            // !!.
            override fun createFromParcel(parcel: Parcel): BindPhoneDomikResult = BindPhoneDomikResult(
                parcel.readParcelable<DomikResult>(BindPhoneDomikResult::class.java.classLoader)!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<BindPhoneDomikResult?> = arrayOfNulls(size)
        }
    }
}
