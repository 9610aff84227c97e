/*
 * Unchecked exception extending IllegalArgumentException, with message, message-and-cause and
 * cause-only constructors.
 */
package serialization;

public class SerializationException
extends IllegalArgumentException {
	public SerializationException(String message) {
		super(message);
	}

	public SerializationException(String message, Throwable cause) {
		super(message, cause);
	}

	public SerializationException(Throwable cause) {
		super(cause);
	}
}
