package ru.yandex.video.player.scaling

/** How the video fills its view: as the player decides, fitted whole, or fitted and cropped. */
enum class ScalingMode { DEFAULT, SCALE_TO_FIT, SCALE_TO_FIT_WITH_CROPPING }
