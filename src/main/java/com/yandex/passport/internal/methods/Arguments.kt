/*
 * The argument types here add no behavior: each hands its param and value to MethodArgument, so
 * only the class differs. The holder objects keep shared params, one for a batch of uids and one
 * for user credentials, so the writer and the reader of a request use the same key.
 */
package com.yandex.passport.internal.methods

/** An argument written by the param that [resultHandler] names. */
class ValueArgument(resultHandler: MethodParam, value: Any?) : MethodArgument(resultHandler, value)

class EnvironmentArgument(handler: MethodParam, value: Any?) : MethodArgument(handler, value)

class BooleanArgument(handler: MethodParam, value: Boolean) : MethodArgument(handler, value)

class FlagArgument(handler: MethodParam, value: Any?) : MethodArgument(handler, value)

class UriArgument(handler: MethodParam, value: Any?) : MethodArgument(handler, value)

class AutoLoginPropertiesArgument(handler: MethodParam, value: Any?) : MethodArgument(handler, value)

class ListArgument(handler: MethodParam, value: List<*>) : MethodArgument(handler, value)

/** The uids of a batch request, written as one list. */
object UidParamHolder {
    @JvmField val uids = UidListParam("passport-uid-list")
}

/**
 * The one-argument getParcelableArrayList is deprecated from API 33, hence the suppression; the
 * list is copied into an ArrayList because the Bundle putter takes only that type.
 */
@Suppress("DEPRECATION")
class UidListParam(key: String) : BundleParam<List<com.yandex.passport.internal.entities.Uid2>>(
    key, false,
    { b, k -> b.getParcelableArrayList<com.yandex.passport.internal.entities.Uid2>(k) },
    { b, k, v -> b.putParcelableArrayList(k, ArrayList(v)) },
) {
    fun readList(bundle: android.os.Bundle): List<com.yandex.passport.internal.entities.Uid2> = parse(bundle)
}

/** The user's credentials that AuthorizeByUserCredentials signs in with. */
object AccountDetailsHolder {
    @JvmField val accountDetails = BundleParam.parcelable<android.os.Parcelable>("passport-user-credentials")
}
