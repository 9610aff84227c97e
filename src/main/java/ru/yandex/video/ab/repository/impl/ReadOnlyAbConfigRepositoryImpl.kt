/*
 * Serves the read-only config straight from the database, with no caching in between.
 */
package ru.yandex.video.ab.repository.impl

import ru.yandex.video.ab.config.AbConfigWithMeta
import ru.yandex.video.ab.database.AbConfigDatabase
import ru.yandex.video.ab.repository.ReadOnlyAbConfigRepository

internal class ReadOnlyAbConfigRepositoryImpl(
    private val abConfigDatabase: AbConfigDatabase
) : ReadOnlyAbConfigRepository {

    /**
     * Each read queries the database anew.
     */
    override val config: AbConfigWithMeta
        get() = abConfigDatabase.getConfig()
}
