package app.text

import androidx.compose.runtime.Composable
import resources.StringResourceRef

/** A text a screen shows: given as is ([StringWrapper]) or a string resource read when drawn ([LazyWrapper]). */
interface TextWrapper {
    @Composable
    fun resolve(): String
}

data class StringWrapper(val text: String) : TextWrapper {
    @Composable
    override fun resolve(): String = text
}

typealias LazyWrapper = text.LazyWrapper

fun StringResourceRef.toLazyWrapper(): LazyWrapper = LazyWrapper(this)
