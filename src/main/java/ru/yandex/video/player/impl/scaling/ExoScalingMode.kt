package ru.yandex.video.player.impl.scaling

import ru.yandex.video.player.scaling.ScalingMode

// Player video scaling modes: 1 scales to fit, 2 scales to fit with cropping
internal fun ScalingMode.toExoScalingMode() =
    when (this) {
        // DEFAULT maps to the same value as SCALE_TO_FIT.
        ScalingMode.DEFAULT -> 1
        ScalingMode.SCALE_TO_FIT -> 1
        ScalingMode.SCALE_TO_FIT_WITH_CROPPING -> 2
    }
