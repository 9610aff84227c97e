/*
 * Declares how callers run work on the player thread, either asynchronously or by waiting for a
 * result.
 */
package com.yandex.cloud.video.player.impl.domain.runner

interface PlayerThreadRunner {
    fun postOnPlayerThread(block: () -> Unit)

    fun <T> runOnPlayerThread(block: () -> T): T
}
