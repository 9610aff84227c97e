// Compose runtime types under the decompiled names of package h0 (Kotlin callers; Java imports the library type).
package h0

typealias o_2 = androidx.compose.runtime.Composer
typealias Composer = androidx.compose.runtime.Composer
