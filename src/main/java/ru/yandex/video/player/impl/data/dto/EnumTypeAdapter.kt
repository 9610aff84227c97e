package ru.yandex.video.player.impl.data.dto

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/** Writes an enum constant by its name and reads it back; an unknown name reads as null. */
internal class EnumTypeAdapter(private val enumClass: Class<*>) : TypeAdapter<Any?>() {
    override fun write(out: JsonWriter, value: Any?) {
        if (value == null) out.nullValue() else out.value((value as Enum<*>).name)
    }

    override fun read(reader: JsonReader): Any? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val name = reader.nextString()
        return enumClass.enumConstants?.firstOrNull { (it as Enum<*>).name == name }
    }
}
