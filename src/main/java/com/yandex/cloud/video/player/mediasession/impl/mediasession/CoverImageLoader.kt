/*
 * Exposes the current cover image as a bitmap flow, null when there is none.
 */
package com.yandex.cloud.video.player.mediasession.impl.mediasession

import android.graphics.Bitmap
import kotlinx.coroutines.flow.StateFlow

interface CoverImageLoader {
    val coverBitmap: StateFlow<Bitmap?>
}
