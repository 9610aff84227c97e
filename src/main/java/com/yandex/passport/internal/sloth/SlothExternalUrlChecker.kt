/*
 * Keeps the passport properties; the config storage is only a constructor parameter and is not
 * stored.
 */
package com.yandex.passport.internal.sloth

import com.yandex.passport.internal.config.ConfigStorage
import com.yandex.passport.internal.properties.PassportProperties2

internal class SlothExternalUrlChecker(
    private val properties: PassportProperties2,
    configStorage: ConfigStorage
)
