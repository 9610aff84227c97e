package com.yandex.passport.internal.network

import kotlinx.serialization.json.Json

/**
 * What a backend request of an environment is built with: the host and the Json that reads the
 * answers.
 */
class NetworkRequester {
    var baseUrl: Any? = null
    var call: Json? = null
}
