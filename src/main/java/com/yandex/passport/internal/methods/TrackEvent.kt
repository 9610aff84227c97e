/*
 * Keeps the sender and the data as two required params, so the Bundle constructor throws
 * IllegalStateException if either key is missing.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

/** Request for OnPushMessageReceived: the sender of the push and its data; answers with nothing. */
internal class TrackEvent(from: String, data: Bundle) : MethodRequest(ApiMethodName.OnPushMessageReceived) {

    constructor(bundle: Bundle) : this(FROM.parse(bundle), DATA.parse(bundle))

    val label = TypedArgument(FROM, from)

    val bundle = TypedArgument(DATA, data)

    override val arguments: List<MethodArgument> = listOf(label, bundle)

    override val resultHandler: MethodParam = MethodScope.DEFAULT

    companion object {
        private val FROM = BundleParam.string("passport-push-from")
        /**
         * The push data is stored whole as a nested Bundle, so its own keys never mix with the
         * request's keys.
         */
        private val DATA = BundleParam<Bundle>("passport-push-data", false, { b, k -> b.getBundle(k) }, { b, k, v -> b.putBundle(k, v) })
    }
}
