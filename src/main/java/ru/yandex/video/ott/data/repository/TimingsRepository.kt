package ru.yandex.video.ott.data.repository

import java.util.concurrent.Future

import ru.yandex.video.ott.data.dto.Ott

/**
 * Callers wait on or cancel each send through the returned Future.
 */
interface TimingsRepository {

    /**
     * @return querying for send timings info
     */
    fun sendTiming(timingsInfo: Ott.TimingsInfo): Future<Unit>

}
