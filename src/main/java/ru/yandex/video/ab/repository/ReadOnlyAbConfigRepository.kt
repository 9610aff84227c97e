/*
 * Read-only contract exposing the current config together with its metadata.
 */
package ru.yandex.video.ab.repository

import ru.yandex.video.ab.config.AbConfigWithMeta

internal interface ReadOnlyAbConfigRepository {
    val config: AbConfigWithMeta
}
