package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Request for OverrideExperiments: experiment values to keep on this device (a null value drops
 * the override of its key); answers with nothing.
 */
internal class StoreExperimentsMethod(overrides: Map<String, String?>) : MethodRequest(ApiMethodName.OverrideExperiments) {

    constructor(bundle: Bundle) : this(OVERRIDES.parse(bundle).let { b -> b.keySet().associateWith { b.getString(it) } })

    /** One argument per experiment, each written under its own key. */
    val argumentsStep: List<Entry> = overrides.map { (key, value) -> Entry(key, value) }

    override val arguments: List<MethodArgument> = listOf(
        TypedArgument(OVERRIDES, Bundle().apply { overrides.forEach { (k, v) -> putString(k, v) } })
    )

    override val resultHandler: MethodParam = MethodScope.DEFAULT

    /** One experiment's key and value. */
    class Entry(val key: String, private val value: String?) {
        fun value(): String? = value
    }

    companion object {
        private val OVERRIDES = BundleParam<Bundle>("passport-experiments", false, { b, k -> b.getBundle(k) }, { b, k, v -> b.putBundle(k, v) })
    }
}
