/*
 * Contract: deserialize reads from a c_2, serialize writes to a d_2, plus a descriptor.
 */
package serialization;

import ke.g_2;

import app.rendering.values.c_2;
import app.rendering.values.d_2;

public interface Serializer {
	public Object deserialize(c_2 input);

	public g_2 getDescriptor();

	public void serialize(d_2 output, Object value);
}
