/*
 * Per-environment URL lookups. Two take a nullable uid and one a nullable language, so an
 * implementation has to answer when that value is absent.
 */
package com.yandex.passport.internal.network

import com.yandex.passport.internal.Environment2

/**
 * The hosts of the sign-in service for each environment.
 */
interface BaseUrlDispatcher {
    fun getOAuthUrl(environment: Environment2, clientId: String): String

    fun getMobileProxyUrl(environment: Environment2): String

    fun getPassportUrl(environment: Environment2, language: String?): String

    fun getCloseWebviewUrl(environment: Environment2, uid: Long?): String

    fun getAmUrl(environment: Environment2, uid: Long?): String
}
