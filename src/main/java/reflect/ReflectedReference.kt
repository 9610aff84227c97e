package reflect

import kotlin.reflect.KProperty1

/** The reflected property a decoded property reference stands for (Kotlin's own KProperty1). */
typealias ReflectedReference = KProperty1<*, *>
