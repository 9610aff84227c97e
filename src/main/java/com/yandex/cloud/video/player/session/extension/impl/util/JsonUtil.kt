/*
 * Builds a lenient Json that skips unknown keys, writes defaults and pretty-prints.
 */
package com.yandex.cloud.video.player.session.extension.impl.util

import kotlinx.serialization.json.Json

internal fun createJson(): Json {
    return Json {
        isLenient = true
        ignoreUnknownKeys = true
        prettyPrint = true
        encodeDefaults = true
    }
}
