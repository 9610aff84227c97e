package app.text

import resources.StringResourceRef

/** A text a screen shows: given as is ([StringWrapper]) or a string resource read when drawn ([LazyWrapper]). */
sealed interface TextWrapper

data class StringWrapper(val text: String) : TextWrapper

data class LazyWrapper(val resource: StringResourceRef) : TextWrapper

fun StringResourceRef.toLazyWrapper(): LazyWrapper = LazyWrapper(this)
