/*
 * Collects a method signature for a class name and a method name. Parameters are appended in call
 * order, and there is a single return type, which starts as "V", the JVM descriptor for void, with
 * no qualifiers until a setter replaces it. Each type is paired with an optional holder that maps
 * each qualifier's position in the vararg to the qualifier.
 */
package signature

import app.core4.ListenerRegistration

class SignatureBuilder(
    itemType: ListenerRegistration,
    val className: String,
    val methodName: String
) {
    val parameters = ArrayList<Pair<String, RoundaboutWidgetHolder?>>()
    var returnType: Pair<String, RoundaboutWidgetHolder?> = Pair("V", null)

    fun addParameter(
        type: String,
        vararg annotations: AppMetricaReporter
    ) {
        // qualifiers are keyed by their position in the argument list
        val annotations = if (annotations.isEmpty()) null
        else RoundaboutWidgetHolder(annotations.withIndex().associateBy({ it.index }, { it.value }))
        parameters.add(Pair(type, annotations))
    }

    fun setReturnType(
        type: String,
        vararg annotations: AppMetricaReporter
    ) {
        // Unlike addParameter, an empty vararg still creates a holder, with an empty map.
        val annotationsMap = 
            RoundaboutWidgetHolder(annotations.withIndex().associateBy({ it.index }, { it.value }))
        returnType = Pair(type, annotationsMap)
    }

    fun setReturnTypeDesc(type: sd.c_2) {
        // Only the type string from c() is kept, and any qualifiers set earlier are cleared to
        // null.
        this.returnType = Pair(
            type.c(),
            null
        )
    }
}
