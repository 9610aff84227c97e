/*
 * AdapterFactory builds this wrapper for DelegateObject. Numbers are tried with
 * PrimaryNumberParsing and then with FallbackNumberParsing, and the raw string is kept if both
 * return null. Writing is always passed to the delegate.
 */
package ru.yandex.video.player.impl.data.dto

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import parsing.FallbackNumberParsing
import parsing.PrimaryNumberParsing

/**
 * Обёртка над адаптером Object: числовые значения читает строкой и превращает в число,
 * остальное читает delegate.
 */
internal class ObjectTypeAdapterWrapper<T>(
    private val delegate: TypeAdapter<T>
) : TypeAdapter<T>() {

    override fun read(jsonReader: JsonReader): T {
        val peek = jsonReader.peek()
        return when (peek) {
            // nextString returns the number literal as written, so the parsers see its exact
            // digits.
            JsonToken.NUMBER -> jsonReader.nextString().let {
                (PrimaryNumberParsing.parseOrNull(it) ?: FallbackNumberParsing.parseOrNull(it)) ?: it
            } as T

            else -> delegate.read(jsonReader)
        }
    }

    override fun write(jsonWriter: JsonWriter, value: T) {
        delegate.write(jsonWriter, value)
    }
}
