package com.yandex.passport.internal.network.requester

import okhttp3.OkHttpClient

/** The image loading client of the account screens, over the SDK's HTTP client. */
class AccountRequester(private val okHttpClient: OkHttpClient)
