/*
 * Repository contract adding config replacement and invalidation to the read-only access.
 */
package ru.yandex.video.ab.repository

import ru.yandex.video.ab.config.AbConfigWithMeta

internal interface AbConfigRepository : ReadOnlyAbConfigRepository {
    fun updateConfig(abConfigWithMeta: AbConfigWithMeta)

    fun invalidate()
}
