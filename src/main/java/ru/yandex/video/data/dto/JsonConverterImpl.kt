/*
 * Converts between JSON strings and objects through one shared Gson instance that has
 * AdapterFactory registered.
 */
package ru.yandex.video.data.dto

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import ru.yandex.video.player.impl.data.dto.AdapterFactory
import ru.yandex.video.player.utils.JsonConverter

import java.lang.reflect.Type

public class JsonConverterImpl : JsonConverter {
    /**
     * Taking a Type rather than a Class lets generic targets keep their type arguments.
     */
    public override fun <T> from(json: String, type: Type): T {
        return GSON.fromJson(json, type)
    }

    public override fun <T> to(model: T): String {
        return GSON.toJson(model)
    }

    public companion object {
        /**
         * Built on first use and then shared by every JsonConverterImpl instance.
         */
        private val GSON: Gson by lazy {
            GsonBuilder()
                .registerTypeAdapterFactory(AdapterFactory())
                .create()
        }
    }
}
