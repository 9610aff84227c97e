package keys

import android.os.Bundle
import com.yandex.passport.internal.methods.MethodParam

/** A boolean method param under [key]; a missing value reads as false. [id] numbers the kind. */
open class NamedKey(override val key: String, val id: Int) : MethodParam {

    override fun parse(bundle: Bundle): Boolean = bundle.getBoolean(key, false)

    override fun write(bundle: Bundle, value: Any?) {
        bundle.putBoolean(key, value as Boolean? ?: false)
    }

    override fun toString(): String = key
}
