package app.rendering.values;

import com.yandex.passport.internal.network.backend.requests.j2_2;

import descriptors.ValueContext;

import buffers.ValueBuffer;

import serialization.Serializer;

/**
 * Declares positional reads where each call names its target by a ValueContext or a ValueBuffer
 * plus an int. Which of the two a method takes varies by type: byte, char, float, short and the
 * sub-reader use ValueBuffer, the rest ValueContext. Also declares tag reading and skipping for a
 * context.
 */
public interface ValueReader {
    j2_2 createSerializer();

    boolean readBoolean(ValueContext valueContext, int i);

    byte readByte(ValueBuffer valueBuffer, int i);

    char readChar(ValueBuffer valueBuffer, int i);

    double readDouble(ValueContext valueContext, int i);

    float readFloat(ValueBuffer valueBuffer, int i);

    int readInt(ValueContext valueContext, int i);

    long readLong(ValueContext valueContext, int i);

    /**
     * Both object reads take a Serializer and an extra Object argument; the two differ only in the
     * OrDefault name.
     */
    Object readObject(ValueContext valueContext, int i, Serializer serializer, Object obj);

    Object readObjectOrDefault(ValueContext valueContext, int i, Serializer serializer, Object obj);

    short readShort(ValueBuffer valueBuffer, int i);

    String readString(ValueContext valueContext, int i);

    /**
     * Returns a ValueCursor, whose getSubReader returns a ValueReader again, so readers and
     * cursors can nest each other.
     */
    ValueCursor readSubReader(ValueBuffer valueBuffer, int i);

    int readTag(ValueContext valueContext);

    void skipValue(ValueContext valueContext);
}
