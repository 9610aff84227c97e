/*
 * Outgoing content whose whole body is supplied at once as a byte array from getBytes.
 */
package content;

public abstract class BytesContent extends OutgoingContent {

    public BytesContent() {
    }

    public abstract byte[] getBytes();
}
