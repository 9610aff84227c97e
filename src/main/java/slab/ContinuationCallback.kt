package slab

import kotlin.coroutines.Continuation

/** The continuation a slab's bind hook gets in its compiled (non-suspend) form. */
typealias ContinuationCallback = Continuation<Any?>

/** The continuation of the compiled bind hook under the name the error presenter gives it. */
typealias Subscope = Continuation<Any?>
