package kinds

import android.os.Bundle
import android.os.Parcelable
import com.yandex.passport.internal.methods.MethodParam
import java.io.Serializable

/**
 * A method param carrying one object under [key]: a Parcelable, a list of them, a String or a
 * Serializable, written as what it is. [nullable] params read a missing value as null; others fail
 * with IllegalStateException. [id] numbers the kind.
 */
open class NamedKind(override val key: String, val nullable: Boolean, val id: Int) : MethodParam {

    constructor(key: String, id: Int) : this(key, false, id)

    @Suppress("DEPRECATION")
    override fun parse(bundle: Bundle): Any? {
        bundle.classLoader = NamedKind::class.java.classLoader
        val value = bundle.get(key)
        if (value == null && !nullable) throw IllegalStateException("can't get required value $key")
        return value
    }

    @Suppress("UNCHECKED_CAST")
    override fun write(bundle: Bundle, value: Any?) {
        when (value) {
            null -> bundle.remove(key)
            is Parcelable -> bundle.putParcelable(key, value)
            is String -> bundle.putString(key, value)
            is ArrayList<*> -> if (value.all { it is Parcelable }) {
                bundle.putParcelableArrayList(key, value as ArrayList<Parcelable>)
            } else {
                bundle.putSerializable(key, value)
            }
            is Serializable -> bundle.putSerializable(key, value)
            else -> throw IllegalArgumentException("can't put $key of ${value.javaClass}")
        }
    }

    override fun toString(): String = key
}
