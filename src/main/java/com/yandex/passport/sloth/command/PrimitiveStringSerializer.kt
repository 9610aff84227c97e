package com.yandex.passport.sloth.command

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

/** Turns any JSON element into a string primitive holding its JSON text. */
internal class PrimitiveStringSerializer(tSerializer: KSerializer<String>) :
    JsonTransformingSerializer<String>(tSerializer) {

    /**
     * Whatever the element kind (object, array, number), the result is a string primitive, so a
     * structured payload arrives as its JSON text.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement {
        return JsonPrimitive(element.toString())
    }

    companion object {
        /**
         * Shared instance over the standard String serializer.
         */
        val instance = PrimitiveStringSerializer(String.serializer())
    }
}
