package ru.yandex.video.data

/** The DRM a device can play protected streams with, best first. */
enum class DrmType { WidevineL1, WidevineL3, PlayReady, None }
