// Compose's TextAlign built from its raw value under the decompiled name o1.k (3 = Center, 6 = End).
@file:JvmName("TextAligns")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o1

import androidx.compose.ui.text.style.TextAlign

fun k(value: Int): TextAlign? = TextAlign(value)
