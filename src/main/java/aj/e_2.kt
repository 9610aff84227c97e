package aj

import kotlinx.serialization.KSerializer

/** A feature the layout manager serves: the serializer of its value [a] and the name [b] it is served under. */
class e_2<T>(@JvmField val a: KSerializer<T>, @JvmField val b: String)
