/*
 * Base for a keyed value that can be read from or written to an Android Bundle and can also serve
 * as a Kotlin delegated property. Its get and set go to readValue and writeValue, using the
 * property name when key is null. kind 2 makes the Bundle string optional. Any other kind requires
 * it: a missing string throws IllegalStateException on read, and writing null fails the cast.
 */
package app.preferences

import android.os.Bundle
import com.yandex.passport.internal.methods.MethodParam
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class BundleProperty(override val key: String?, val kind: Int) :
    ReadWriteProperty<Any?, Any?>, MethodParam {
    /**
     * kind 1 makes toString return the key.
     */
    constructor(event: String) : this(key = event, 1)

    fun readString(args: Bundle): String? {
        return when (kind) {
            2 -> args.getString(key, null)
            else -> args.getString(key) ?: throw IllegalStateException("can't get required string $key")
        }
    }

    override fun parse(bundle: Bundle): Any? = readString(bundle)

    open fun readValue(value: String): Any? = throw UnsupportedOperationException("not a preference")

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return readValue(key ?: property.name)
    }

    open fun writeValue(value: Any?, key: String): Unit = throw UnsupportedOperationException("not a preference")

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        writeValue(value, key ?: property.name)
    }

    override fun write(args: Bundle, value: Any?) {
        return when (kind) {
            2 -> args.putString(key, value as String?)
            else -> args.putString(key, value as String)
        }
    }

    override fun toString(): String {
        return when (kind) {
            1 -> key.toString()
            else -> super.toString()
        }
    }
}
