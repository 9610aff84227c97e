package app.rendering.values;

import com.yandex.passport.internal.network.backend.requests.j2_2;

import descriptors.ValueContext;

import serialization.Serializer;

/**
 * Declares position-free writes: one put per primitive type, String and Serializer-driven objects,
 * plus clear. It also declares ways to open a nested ValueEditor or a ValueWriter for a
 * ValueContext, the latter optionally at an int position, and to remove the entry at a context and
 * int.
 */
public interface ValueEditor {
    void clear();

    j2_2 createSerializer();

    void putBoolean(boolean z);

    void putByte(byte b);

    void putChar(char c);

    void putDouble(double d);

    void putFloat(float f);

    void putInt(int i);

    void putLong(long j);

    void putObject(Serializer serializer, Object obj);

    void putShort(short s);

    void putString(String str);

    ValueEditor openEditor(ValueContext valueContext);

    /**
     * ValueWriter.beginSubWriter returns a ValueEditor, so the two interfaces can nest each other.
     */
    ValueWriter openWriter(ValueContext valueContext);

    ValueWriter openWriterAt(ValueContext valueContext, int i);

    void remove(ValueContext valueContext, int i);
}
