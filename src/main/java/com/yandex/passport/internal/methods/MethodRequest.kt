package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * A call of the SDK's API: the method [id], its arguments and the param its result is read with.
 * Subclasses name their arguments as params, steps or arguments, and the result param as
 * resultKind, scope or resultHandler; each name falls back to the next.
 */
abstract class MethodRequest(val id: ApiMethodName) {

    val method: ApiMethodName get() = id

    open val params: List<MethodArgument> get() = emptyList()

    open val steps: List<MethodArgument> get() = params

    open val arguments: List<MethodArgument> get() = steps

    open val resultKind: MethodParam get() = SimpleResultKind.DEFAULT

    open val scope: MethodParam get() = resultKind

    open val resultHandler: MethodParam get() = scope

    /** Writes every argument into one Bundle. */
    fun toBundle(): Bundle = Bundle().also { bundle -> arguments.forEach { it.putTo(bundle) } }

    /** Reads the result from the reply [bundle]. */
    fun parse(bundle: Bundle): Result<Any?> = runCatching { resultHandler.parse(bundle) }
}

/** The result param of requests that answer with nothing but success. */
class SimpleResultKind(val id: Int) : MethodParam {
    override val key: String? get() = null

    override fun parse(bundle: Bundle): Any? = Unit

    override fun write(bundle: Bundle, value: Any?) = Unit

    companion object {
        @JvmField val DEFAULT = SimpleResultKind(0)
    }
}

/** The same empty result under the name the Kotlin requests use. */
object MethodScope {
    @JvmField val DEFAULT: MethodParam = SimpleResultKind.DEFAULT
}

/** Params shared by several requests: the result, the properties and the environment. */
object BaseParams {
    @JvmField val RESULT = BundleParam.parcelable<android.os.Parcelable>("passport-result")
    @JvmField val PROPERTIES = BundleParam.parcelable<android.os.Parcelable>("passport-properties")
    @JvmField val ENVIRONMENT = BundleParam.environment("passport-environment")
}

/** An argument that writes itself, without a param. */
abstract class BundleValue(key: String?) : Argument(key) {
    abstract fun putInto(bundle: Bundle)

    override fun apply(bundle: Bundle) = putInto(bundle)
}

class EnvironmentParam(kind: MethodParam, value: Any?) : MethodArgument(kind, value)
