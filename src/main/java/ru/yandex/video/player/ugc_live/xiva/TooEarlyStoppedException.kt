/*
 * Exception subclass with no message or cause, so only its type carries meaning.
 */
package ru.yandex.video.player.ugc_live.xiva

class TooEarlyStoppedException : Exception()
