/*
 * Wraps internal flags and config into public AbFlags and AbConfig, tagging each with the given
 * service name.
 */
package ru.yandex.video.ab.config

import ru.yandex.video.ab.config.internal.InternalAbConfig
import ru.yandex.video.ab.config.internal.InternalAbFlags

fun InternalAbFlags.toPublic(
    service: String,
): AbFlags = AbFlags(
    service = service,
    internalConfig = this
)

fun InternalAbConfig.toPublic(
    service: String,
): AbConfig = AbConfig(
    service = service,
    internalAbConfig = this
)
