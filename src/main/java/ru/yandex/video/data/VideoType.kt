package ru.yandex.video.data

/** Kind of the content: video on demand, a live stream, or a live event with a timeline. */
enum class VideoType { VOD, LIVE, EVENT }
