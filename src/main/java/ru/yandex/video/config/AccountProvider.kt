package ru.yandex.video.config

/** The signed-in user, as the manifest and tracking requests send it; empty values mean none. */
interface AccountProvider {
    val authToken: String
    val yandexUid: String
}
