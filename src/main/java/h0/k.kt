// Compose's Composer.Companion under the decompiled name: k.a is Composer.Empty (nothing remembered yet).
package h0

import androidx.compose.runtime.Composer

object k {
    @JvmField val a: Any = Composer.Empty
}
