/*
 * Declares value reads with no position argument: one per primitive type except boolean, plus
 * String and Serializer-driven objects. It also declares checks for remaining values and null, an
 * index lookup by ValueContext, and withTag, which returns another cursor.
 */
package app.rendering.values;

import descriptors.ValueContext;

import serialization.Serializer;

public interface ValueCursor {
    byte readByteValue();

    char readCharValue();

    double readDoubleValue();

    float readFloatValue();

    int readIntValue();

    long readLongValue();

    Object readObjectValue(Serializer serializer);

    short readShortValue();

    String readStringValue();

    /**
     * Links back to ValueReader, whose readSubReader returns a ValueCursor.
     */
    ValueReader getSubReader(ValueContext valueContext);

    boolean hasMore();

    int indexOf(ValueContext valueContext);

    boolean isNull();

    ValueCursor withTag(ValueContext valueContext);
}
