package com.yandex.cloud.video.player.mediasession.impl.mediasession

import kotlinx.coroutines.flow.StateFlow

import com.yandex.cloud.video.player.mediasession.impl.model.MediaAction

/**
 * Interface of class that can defines which actions are currently available to MediaSession
 */
internal interface CloudMediaActionManager {

    /**
     * Actions that are currently available to MediaSession
     */
    val availableMediaActions: StateFlow<Set<MediaAction>?>
}
