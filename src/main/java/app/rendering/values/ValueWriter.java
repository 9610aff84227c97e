/*
 * Declares positional writes that mirror ValueReader: byte, char, float, short and the sub-writer
 * take a ValueBuffer plus an int, and the others take a ValueContext plus an int. It also adds
 * writeStart and isWritten for a context.
 */
package app.rendering.values;

import descriptors.ValueContext;

import buffers.ValueBuffer;

import serialization.Serializer;

public interface ValueWriter {
    ValueEditor beginSubWriter(ValueBuffer valueBuffer, int i);

    boolean isWritten(ValueContext valueContext);

    void writeBoolean(ValueContext valueContext, int i, boolean z);

    void writeByte(ValueBuffer valueBuffer, int i, byte b);

    void writeChar(ValueBuffer valueBuffer, int i, char c);

    void writeDouble(ValueContext valueContext, int i, double d);

    void writeFloat(ValueBuffer valueBuffer, int i, float f);

    /**
     * The parameter order differs from the other writes: the two ints come first and the
     * ValueContext last.
     */
    void writeIntAt(int i, int i2, ValueContext valueContext);

    void writeLong(ValueContext valueContext, int i, long j);

    /**
     * Both object writes take a Serializer and the Object to write; the two differ only in the
     * OrDefault name.
     */
    void writeObject(ValueContext valueContext, int i, Serializer serializer, Object obj);

    void writeObjectOrDefault(ValueContext valueContext, int i, Serializer serializer, Object obj);

    void writeShort(ValueBuffer valueBuffer, int i, short s);

    void writeStart(ValueContext valueContext);

    void writeString(ValueContext valueContext, int i, String str);
}
