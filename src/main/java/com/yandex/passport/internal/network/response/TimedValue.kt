/*
 * An SmsCodeSendingResult carrying an expiry time, a numeric code and an optional token.
 */
package com.yandex.passport.internal.network.response

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.entities.EntityParcelCreator
import com.yandex.passport.internal.usecase.SmsCodeSendingResult

class TimedValue(
    val expiresAt: Long,
    val code: Int,
    val token: String?
) : SmsCodeSendingResult() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The parcel order is expiresAt, token, code, which differs from the constructor order, so
        // the reading side must follow this order.
        out.writeLong(expiresAt)
        out.writeString(token)
        out.writeInt(code)
    }

    companion object {
        @JvmField
        val CREATOR = EntityParcelCreator(21) as Parcelable.Creator<TimedValue>
    }
}
