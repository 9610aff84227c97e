package ru.yandex.video.player.utils

import java.lang.reflect.Type

/** Turns models into JSON text and back (the tracking and the manifests use it). */
interface JsonConverter {
    fun <T> from(json: String, type: Type): T
    fun <T> to(model: T): String

    /** Reads JSON of a known class; the answer is null where the JSON is the literal null. */
    fun <T> from(json: String, type: Class<T>): T? = from<T?>(json, type as Type)
}
