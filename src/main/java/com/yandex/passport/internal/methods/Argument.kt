package com.yandex.passport.internal.methods

import android.os.Bundle

/** One argument of a method request: a value that writes itself into the request's Bundle. */
abstract class Argument(@JvmField val key: String?) {
    abstract val value: Any?

    abstract fun apply(bundle: Bundle)

    fun putTo(bundle: Bundle) = apply(bundle)
}
