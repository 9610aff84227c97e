package ru.yandex.video.player.utils.network

/** The kind of network the device is on. */
enum class NetworkType { NONE, WIFI, CELLULAR, ETHERNET, OTHER }
