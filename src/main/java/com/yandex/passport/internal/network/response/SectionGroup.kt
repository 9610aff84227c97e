/*
 * A titled group of TitleCode entries, used as the list elements inside RequestResultBundle.
 */
package com.yandex.passport.internal.network.response

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.entities.EntityParcelCreator

class SectionGroup(
    val title: String,
    val items: ArrayList<TitleCode>
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // The count comes first, then each TitleCode's strings inline, so an empty list is stored
        // as just the title and a 0.
        out.writeInt(items.size)
        for (titleCode in items) {
            titleCode.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = EntityParcelCreator(18) as Parcelable.Creator<SectionGroup>
    }
}
