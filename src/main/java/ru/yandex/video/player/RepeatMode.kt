package ru.yandex.video.player

/** Whether the current item starts over when it ends. */
enum class RepeatMode { None, Infinity }
