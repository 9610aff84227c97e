package ru.yandex.video.player.impl.data.dto

import com.google.gson.TypeAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Writes an enum constant by its name (or its @SerializedName) and reads it back; an unknown name
 * reads as null.
 */
internal class EnumTypeAdapter(private val enumClass: Class<*>) : TypeAdapter<Any?>() {
    private fun nameOf(constant: Enum<*>): String =
        enumClass.getField(constant.name).getAnnotation(SerializedName::class.java)?.value ?: constant.name

    override fun write(out: JsonWriter, value: Any?) {
        if (value == null) out.nullValue() else out.value(nameOf(value as Enum<*>))
    }

    override fun read(reader: JsonReader): Any? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val name = reader.nextString()
        return enumClass.enumConstants?.firstOrNull { nameOf(it as Enum<*>) == name }
    }
}
