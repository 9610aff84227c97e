/*
 * Parcelable result with an id, an optional title and subtitle, an enabled flag and three lists of
 * SectionGroup. Each list is flattened into the parcel as a count followed by its groups, written
 * in place.
 */
package com.yandex.passport.internal.network.response

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.entities.EntityParcelCreator

class RequestResultBundle(
    requestId: String,
    title: String?,
    subtitle: String?,
    items: ArrayList<SectionGroup>,
    enabled: Boolean,
    secondaryItems: ArrayList<SectionGroup>,
    extraItems: ArrayList<SectionGroup>
) : Parcelable {

    val requestId: String
    val title: String?
    val subtitle: String?
    val items: ArrayList<SectionGroup>
    val enabled: Boolean
    val secondaryItems: ArrayList<SectionGroup>
    val extraItems: ArrayList<SectionGroup>

    init {
        this.requestId = requestId
        this.title = title
        this.subtitle = subtitle
        this.items = items
        this.enabled = enabled
        this.secondaryItems = secondaryItems
        this.extraItems = extraItems
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(requestId)
        out.writeString(title)
        out.writeString(subtitle)
        // Groups are written inline rather than through writeParcelable, so no class name is
        // stored, and a reader needs this count to know how many to read back.
        out.writeInt(items.size)
        for (sectionGroup in items) {
            sectionGroup.writeToParcel(out, flags)
        }
        // The Boolean is stored as an int, 1 for true and 0 for false, between the first and
        // second lists.
        out.writeInt(if (enabled) 1 else 0)
        out.writeInt(secondaryItems.size)
        for (sectionGroup in secondaryItems) {
            sectionGroup.writeToParcel(out, flags)
        }
        out.writeInt(extraItems.size)
        for (sectionGroup in extraItems) {
            sectionGroup.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = EntityParcelCreator(16) as Parcelable.Creator<RequestResultBundle>
    }
}
