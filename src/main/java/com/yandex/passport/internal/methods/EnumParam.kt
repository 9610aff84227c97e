package com.yandex.passport.internal.methods

import android.os.Bundle
import kotlin.reflect.KClass

/**
 * The result param of a request that answers with one constant of the enum [kClass], kept by its
 * name under the result key. A missing or unknown name fails with IllegalStateException.
 */
open class EnumParam(private val kClass: KClass<*>) : MethodParam {
    override val key: String get() = BaseParams.RESULT.key

    override fun parse(bundle: Bundle): Any? {
        val name = bundle.getString(key) ?: throw IllegalStateException("can't get required value $key")
        return kClass.java.enumConstants?.firstOrNull { (it as Enum<*>).name == name }
            ?: throw IllegalStateException("unknown ${kClass.simpleName} $name")
    }

    override fun write(bundle: Bundle, value: Any?) {
        bundle.putString(key, (value as Enum<*>).name)
    }
}
