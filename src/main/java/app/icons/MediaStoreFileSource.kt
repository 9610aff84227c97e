/*
 * Wraps the content URI string of a MediaStore Downloads entry. Equality and hash use contentUrl
 * alone, and toString labels it WithMediaStore.
 */
package app.icons

public class MediaStoreFileSource(public val contentUrl: String): DownloadSource() {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaStoreFileSource) return false

        if (contentUrl != other.contentUrl) return false

        return true
    }

    public override fun hashCode(): Int {
        return contentUrl.hashCode()
    }

    public override fun toString(): String {
        return "WithMediaStore(contentUrl=$contentUrl)"
    }
}
