/*
 * Formats a byte count as B, KB or MB using integer division, so 1536 gives 1 KB and 5000000 gives
 * 4 MB; negative counts take the B branch.
 */
package app.links;

public final class ByteSizeFormatter {

    public static String formatBytes(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        if (bytes < 1048576) {
            return (bytes / 1024) + " KB";
        }
        return (bytes / 1024 / 1024) + " MB";
    }
}
