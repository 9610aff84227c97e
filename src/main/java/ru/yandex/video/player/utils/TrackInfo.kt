/*
 * Pairs a track variant with its format in one value holder.
 */
package ru.yandex.video.player.utils

import ru.yandex.video.player.tracks.TrackFormat
import ru.yandex.video.player.tracks.TrackVariant

data class TrackInfo(val variant: TrackVariant, val format: TrackFormat)
