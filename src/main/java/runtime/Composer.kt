// Compose's Composer under the decompiled name runtime.Composer (Kotlin callers; Java imports the library type).
package runtime

typealias Composer = androidx.compose.runtime.Composer
