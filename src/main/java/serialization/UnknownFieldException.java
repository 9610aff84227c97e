/*
 * Its index constructor builds the message by passing the index and a fixed prefix to Y_2.j.
 */
package serialization;

import h0.Y_2;

public class UnknownFieldException
extends SerializationException {
	public UnknownFieldException(int index) {
		super(Y_2.j(index, "An unknown field for index "));
	}

	public UnknownFieldException(String message) {
		super(message);
	}
}
