// kotlin.reflect.KClass under the decompiled name of ServiceDefinitions' serializer cases.
package Dc

typealias d_2 = kotlin.reflect.KClass<Any>
