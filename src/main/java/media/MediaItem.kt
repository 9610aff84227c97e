/*
 * Rebuilds a media description from a parcel and writes it back in the same field order: uri,
 * tags, title, description, subtitle, then extras. Reads and writes must stay in step. An empty
 * tag list is restored as null, and extras are rebuilt through a builder that copies the parceled
 * bundle's data.
 */
package media

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import extras.ExtrasBuilder
import java.util.ArrayList
import java.util.Collections

abstract class MediaItem(parcel: Parcel) : Parcelable {
    /**
     * Property initializers and init blocks run in declaration order, so the uri is read from the
     * parcel before the tags.
     */
    @JvmField
    val uri: Uri? = parcel.readParcelable<Uri>(Uri::class.java.classLoader)
    @JvmField
    val tags: List<String?>?
    @JvmField
    val title: String?
    @JvmField
    val description: String?
    @JvmField
    val subtitle: String?
    @JvmField
    val extras: CommonSpinnerFactory

    init {
        val arrayList = ArrayList<String>()
        parcel.readStringList(arrayList)
        this.tags = if (arrayList.isEmpty()) null else Collections.unmodifiableList(arrayList)
        this.title = parcel.readString()
        this.description = parcel.readString()
        this.subtitle = parcel.readString()
        val factory = ExtrasBuilder(1)
        val bundle = parcel.readParcelable<CommonSpinnerFactory>(CommonSpinnerFactory::class.java.classLoader)
        if (bundle != null) {
            factory.data = bundle.data
        }
        this.extras = CommonSpinnerFactory(factory)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, 0)
        out.writeStringList(tags)
        out.writeString(title)
        out.writeString(description)
        out.writeString(subtitle)
        out.writeParcelable(extras, 0)
    }
}
