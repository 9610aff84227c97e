/*
 * Serializes ULongArray values element by element as signed longs, collecting decoded elements in
 * a LongArrayBuilder.
 */
package internal.serializers

import app.rendering.values.ValueReader
import app.rendering.values.ValueWriter

internal object LongArraySerializer : PrimitiveArraySerializer(LongSerializer) {
    override fun empty(): ULongArray = ULongArray(0)

    override fun collectionSize(collection: ULongArray): Int = collection.size

    /**
     * The builder starts from a signed view of the existing array, with position at its end, so
     * decoded elements are appended after the current contents. ensureCapacity(10) then asks for
     * room for at least ten elements.
     */
    override fun ULongArray.toBuilder(): PrimitiveArrayBuilder {
        val builder = LongArrayBuilder()
        builder.data = this.asLongArray()
        builder.position = builder.data.size
        // initial capacity
        builder.ensureCapacity(10)
        return builder
    }

    override fun readElement(reader: ValueReader, index: Int, builder: PrimitiveArrayBuilder, checkIndex: Boolean) {
        val f: Long = reader.readSubReader(descriptor, index).readLongValue()
        builder as LongArrayBuilder
        builder.apply { ensureCapacity(); data[position++] = f }
    }

    override fun writeContent(writer: ValueWriter, content: ULongArray, size: Int) {
        val data = content.asLongArray()
        // Only the first size elements are written, each through its own indexed sub-writer.
        for (index in 0 until size) writer.beginSubWriter(descriptor, index).putLong(data[index])
    }
}
