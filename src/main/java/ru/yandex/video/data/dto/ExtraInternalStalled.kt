/*
 * Exposes a duration as a map entry whose key is always the same constant.
 */
package ru.yandex.video.data.dto

public class ExtraInternalStalled(public val duration: Long) : Map.Entry<String, Long> {
    override val key: String
        get() = Companion.key
    override val value: Long
        get() = duration

    public companion object {
        public const val key: String = "EXTRA_INTERNAL_STALLED_KEY"
    }
}
