/*
 * Values placed in the subscription socket URL: subscriptionId twice, vsid as session, userId as
 * user.
 */
package ru.yandex.video.player.ugc_live.xiva

data class ConnectionCredentials(
    val subscriptionId: String,
    val vsid: String,
    val userId: String
)
