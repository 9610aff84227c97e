/*
 * The kinds of device the tracking can report a player on.
 */
package ru.yandex.video.player.impl.tracking.device

enum class DeviceType { MOBILE, TABLET, TV }
