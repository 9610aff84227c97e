package com.yandex.passport.internal.network.response

import android.os.Parcel
import com.yandex.passport.internal.entities.EntityParcelCreator

class TimedValue(
    val expiresAt: Long,
    val code: Int,
    val token: String?
) : BindingCoroutine() {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Token is written between expiresAt and code, which is not constructor order. A reader must
     * follow this sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(expiresAt)
        out.writeString(token)
        out.writeInt(code)
    }

    companion object {
        @JvmField
        val CREATOR = EntityParcelCreator<TimedValue>(21)
    }
}
