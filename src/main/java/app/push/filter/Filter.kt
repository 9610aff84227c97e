@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.push.filter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The push service's subscription filter: rules run in order ("do" an action "if" a condition
 * over the named vars), vars name the tag and event sets the conditions test.
 */
@Serializable(with = FilterSerializer::class)
internal class Filter(val rules: List<Rule>, val vars: Map<String, Var>) {
    /** The deserializer's constructor: seen0 has one bit per element read; both are required. */
    constructor(seen0: Int, rules: List<Rule>?, vars: Map<String, Var>?) : this(
        rules ?: throwMissing(seen0, 3, FilterSerializer.descriptor),
        vars ?: throwMissing(seen0, 3, FilterSerializer.descriptor),
    )

    companion object {
        @JvmField
        val serializers: Array<KSerializer<*>> = arrayOf(
            ListSerializer(RuleSerializer),
            MapSerializer(String.serializer(), VarSerializer),
        )
    }
}

/** One filter rule: the action ("send_bright", "skip" ...) and the condition, null for always. */
@Serializable(with = RuleSerializer::class)
internal class Rule(val action: String, val condition: String?) {
    constructor(seen0: Int, action: String?, condition: String?) : this(
        action ?: throwMissing(seen0, 3, RuleSerializer.descriptor),
        if (seen0 and 2 != 0) condition else throwMissing(seen0, 3, RuleSerializer.descriptor),
    )
}

/** A filter variable: the tags a message must have, or the events it may be. */
@Serializable(with = VarSerializer::class)
internal class Var(val hasTags: List<String>? = null, val event: Set<String>? = null) {
    constructor(seen0: Int, hasTags: List<String>?, event: Set<String>?) : this(
        if (seen0 and 1 != 0) hasTags else null,
        if (seen0 and 2 != 0) event else null,
    )

    companion object {
        @JvmField
        val serializers: Array<KSerializer<*>> = arrayOf(
            ListSerializer(String.serializer()),
            SetSerializer(String.serializer()),
        )
    }
}

private fun throwMissing(seen0: Int, required: Int, descriptor: kotlinx.serialization.descriptors.SerialDescriptor): Nothing {
    throwMissingFieldException(seen0, required, descriptor)
    error("unreachable")
}
