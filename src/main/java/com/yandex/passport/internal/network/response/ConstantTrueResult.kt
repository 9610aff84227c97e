/*
 * An SmsCodeSendingResult whose isSuccess always reports true and which carries no data of its
 * own.
 */
package com.yandex.passport.internal.network.response

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.entities.EntityParcelCreator
import com.yandex.passport.internal.usecase.SmsCodeSendingResult

class ConstantTrueResult : SmsCodeSendingResult() {

    override fun isSuccess(): Boolean {
        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes one fixed int and nothing else, since the object has no fields to preserve.
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = EntityParcelCreator(22) as Parcelable.Creator<ConstantTrueResult>
    }
}
