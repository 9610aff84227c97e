// kotlinx.coroutines' CoroutineScope under the decompiled name (Kotlin callers; Java imports the library type).
package Sd

typealias C_2 = kotlinx.coroutines.CoroutineScope
