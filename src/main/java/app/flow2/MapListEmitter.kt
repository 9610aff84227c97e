/*
 * Forwards each value to upstream according to emitAction: with 0 the value is read as a map keyed
 * by Int and the list at key goes on, otherwise key and value go on together as an IndexedValue.
 */
package app.flow2

import Sd.E_2
import Ud.f_2
import Vd.j_2

class MapListEmitter(
    private val upstream: Any,
    private val key: Int,
    private val emitAction: Int    // 0 = Liste zum Schlüssel aus der Map emittieren, sonst = IndexedValue senden
) : j_2<Any?> {

    override suspend fun emit(value: Any?) {
        when (emitAction) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val map = value as Map<Int, List<Any>?>
                // An absent key and a null list both emit an empty list.
                val emitted = map[key] ?: emptyList<Any>()
                @Suppress("UNCHECKED_CAST")
                (upstream as j_2<Any?>).emit(emitted)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (upstream as f_2).l(IndexedValue(key, value))
                E_2.O()
            }
        }
    }
}
