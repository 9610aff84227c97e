/*
 * Contract for passing the current rendering surface size on to the player.
 */
package com.yandex.cloud.video.player.impl.domain.capping

interface CappingManager {
    fun setSurfaceSize(width: Int, height: Int)
}
