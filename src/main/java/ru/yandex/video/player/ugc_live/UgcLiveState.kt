package ru.yandex.video.player.ugc_live

/** Where a user's live stream stands: not watched, waiting to go on air, on air, over or called off. */
enum class UgcLiveState { None, Waiting, OnAir, Finished, Cancelled }
