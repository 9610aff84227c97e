/*
 * Extends b_2 so a DASH download stops after a fixed number of segments. The manifest parser is
 * built from vsid and sourceIndex, and the remaining arguments go straight to the superclass.
 */
package ru.yandex.video.preload

import Z6.b_2

import java.util.concurrent.Executor

import m6.h0_2

import ru.yandex.video.player.impl.source.dash.manifest.ExtendedDashManifestParser

import t7.f_2

internal class MaxSegmentsCountDashDownloader(
    mediaItem: h0_2,
    cacheDataSourceFactory: f_2,
    executor: Executor,
    private val maxSegmentToDownload: Int,
    vsid: String?,
    sourceIndex: String,
) : b_2(
    mediaItem,
    ExtendedDashManifestParser(null, null, null, null, vsid, sourceIndex, null),
    cacheDataSourceFactory,
    executor,
) {

    // Limits the downloaded range to at most maxSegmentToDownload segments.
    override fun getLastSegmentNumber(
        firstSegmentNum: Long,
        segmentCount: Long,
    ): Long {
        val lastSegmentNumberInManifest = super.getLastSegmentNumber(
            firstSegmentNum,
            segmentCount
        )
        // The range is inclusive, so first 10 and last 14 give 5 segments.
        val segmentCountInManifest = lastSegmentNumberInManifest - firstSegmentNum + 1
        return if (segmentCountInManifest > maxSegmentToDownload) {
            // With first 10 and a limit of 3, this returns 12, which covers segments 10, 11 and
            // 12.
            firstSegmentNum + maxSegmentToDownload - 1
        } else {
            lastSegmentNumberInManifest
        }
    }
}
