package com.yandex.passport.sloth.command

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

/** Turns any JSON element other than a string or null into a string primitive holding its JSON text. */
internal class PrimitiveStringSerializer(tSerializer: KSerializer<String>) :
    JsonTransformingSerializer<String>(tSerializer) {

    /**
     * Whatever the element kind (object, array, number), the result is a string primitive, so a
     * structured payload arrives as its JSON text.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement {
        if (element is JsonNull || (element is JsonPrimitive && element.isString)) return element
        return JsonPrimitive(element.toString())
    }

    companion object {
        /**
         * Shared instance over the standard String serializer.
         */
        val instance = PrimitiveStringSerializer(String.serializer())
    }
}
