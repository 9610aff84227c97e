// kotlinx.serialization names of ServiceDefinitions cases 19 and 20 (the library's parametrized
// serializer caches).
package ie

import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer

typealias a_2 = KSerializer<*>

/**
 * The element classifier of an array's serializer: the first type argument's classifier. The two
 * cache builders (kinds 0 and 1: plain and nullable) read the same one.
 */
class j_2(private val types: List<*>, private val kind: Int) : () -> KClassifier? {
    override fun invoke(): KClassifier? = (types[0] as KType).classifier
}
