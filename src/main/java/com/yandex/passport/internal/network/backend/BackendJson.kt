package com.yandex.passport.internal.network.backend

import kotlinx.serialization.json.Json

/**
 * The Json that reads every backend body.
 */
object BackendJson {
    val json: Json = Json(builderAction = DEFAULT)
}
