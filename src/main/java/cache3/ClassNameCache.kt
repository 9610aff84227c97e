/*
 * Maps each KClass to its JVM class name, computing the name on the first request and then serving
 * it from a concurrent map shared by all callers.
 */
package cache3

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

object ClassNameCache {
    @JvmField
    val nameCache: ConcurrentHashMap<KClass<*>, String> = ConcurrentHashMap()

    @JvmStatic
    fun cachedName(type: KClass<*>): String {
        var name: String? = nameCache[type]

        if (name != null) {
            return name
        }

        // Two threads that miss at the same time both compute and store the same name, so the race
        // only repeats work.
        name = type.java.name
        nameCache[type] = name

        return name
    }
}
