/*
 * Lists the commands the player service accepts: replace the media config, release, or start a
 * player with an init config.
 */
package com.yandex.cloud.video.player.mediasession.impl.model

import com.yandex.cloud.video.player.api.model.config.PlayerInitConfig
import com.yandex.cloud.video.player.mediasession.api.model.CloudMediaConfig

internal sealed class CloudPlayerServiceCommand {
    class UpdateMediaActionsConfig(val mediaActionsConfig: CloudMediaConfig) : CloudPlayerServiceCommand()
    object Release : CloudPlayerServiceCommand()
    class InitPlayer(val playerInitConfig: PlayerInitConfig) : CloudPlayerServiceCommand()
}
