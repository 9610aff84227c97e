/*
 * A title paired with its code, used as the items of a SectionGroup.
 */
package com.yandex.passport.internal.network.response

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.entities.EntityParcelCreator

class TitleCode(
    val title: String,
    val code: String
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written as two strings, title then code, which the reader must consume in the same
        // order.
        out.writeString(title)
        out.writeString(code)
    }

    companion object {
        @JvmField
        val CREATOR = EntityParcelCreator(17) as Parcelable.Creator<TitleCode>
    }
}
