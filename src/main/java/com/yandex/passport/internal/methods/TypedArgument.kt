package com.yandex.passport.internal.methods

/** An argument whose value keeps its type, read back by the performers. */
class TypedArgument<T>(handler: MethodParam, override val value: T) : MethodArgument(handler, value)

/** The params of the requests that pass more than a uid. */
object RequestParams {
    @JvmField val userCode = BundleParam.string("user-code")
    @JvmField val clientId = BundleParam.string("client_id")
    @JvmField val url = BundleParam.string("url")
    @JvmField val accountName = BundleParam.string("account-name")
    @JvmField val cookie = BundleParam.parcelable<com.yandex.passport.internal.entities.Cookie>("passport-cookie")
    @JvmField val token = BundleParam.string("oauth-token")
    @JvmField val filter = BundleParam.parcelable<android.os.Parcelable>("passport-filter")

    /** A list of accounts, the answer of GetAccountsList. */
    @Suppress("DEPRECATION")
    @JvmField val accounts = BundleParam<List<android.os.Parcelable>>(
        "passport-account-list", false,
        { b, k -> b.getParcelableArrayList<android.os.Parcelable>(k) },
        { b, k, v -> b.putParcelableArrayList(k, ArrayList(v)) },
    )
}

/** The client credentials and payment arguments of a token request. */
object CredentialParams {
    @JvmField val credentials: MethodParam = ClientCredentialsKind.CLIENT_CREDENTIALS
    @JvmField val paymentAuth: MethodParam = ClientCredentialsKind.PAYMENT_AUTH_ARGUMENTS
}
