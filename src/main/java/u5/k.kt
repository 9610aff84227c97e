// kotlinx.serialization's nullable serializer under the decompiled name of ServiceDefinitions case 20.
package u5

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

object k {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun u(serializer: KSerializer<*>): KSerializer<Any?> = (serializer as KSerializer<Any>).nullable
}
