/*
 * Holds one function object that configures one of two builders, chosen by the index given at
 * construction. Index 0 adds descriptor elements, and any other index sets JSON options; the
 * companion keeps one instance for each case.
 */
package com.yandex.passport.internal.entities

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.json.JsonBuilder

class SerializerConfigLambda(
    private val index: Int,
) : (Any) -> Unit {
    override fun invoke(config: Any) {
        when (index) {
            // The argument is cast without a check, so passing the wrong builder type throws
            // ClassCastException.
            0 -> {
                (config as ClassSerialDescriptorBuilder).run {
                    element("environment", PrimitiveSerialDescriptor("Environment", PrimitiveKind.STRING))
                    element("value", PrimitiveSerialDescriptor("Value", PrimitiveKind.LONG))
                }
            }

            else -> {
                (config as JsonBuilder).run {
                    // Lets decoding skip JSON keys the target type does not declare.
                    ignoreUnknownKeys = true
                }
            }
        }
    }

    companion object {
        val ENVIRONMENT_DESCRIPTOR = SerializerConfigLambda(0)
        val JSON_CONFIG = SerializerConfigLambda(1)
    }
}
