/*
 * Creates s_2 downloaders from p_2 requests, with an overload that also takes an optional
 * DownloaderConfig.
 */
package ru.yandex.video.preload

import S6.p_2
import S6.s_2
import S6.t_2

import hc.c_2

import ru.yandex.video.model.config.download.DownloaderConfig

interface YandexDownloaderFactory : t_2 {

    @c_2
    override fun createDownloader(request: p_2): s_2

    fun createDownloader(request: p_2, downloaderConfig: DownloaderConfig?): s_2
}
