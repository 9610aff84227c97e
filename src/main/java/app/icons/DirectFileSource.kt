/*
 * Wraps the absolute path of a file written straight into Downloads. Equality and hash use
 * fileName alone, and toString labels it Directly.
 */
package app.icons

public class DirectFileSource(public val fileName: String): DownloadSource() {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DirectFileSource) return false

        if (fileName != other.fileName) return false

        return true
    }

    public override fun hashCode(): Int {
        return fileName.hashCode()
    }

    public override fun toString(): String {
        return "Directly(fileName=$fileName)"
    }
}
