/*
 * Channel stream status; UgcLiveManagerImpl reads anything but Finished as on air.
 */
package ru.yandex.video.player.ugc_live.xiva

enum class XivaOutputUgcLiveStatus { OnAir, Finished }
