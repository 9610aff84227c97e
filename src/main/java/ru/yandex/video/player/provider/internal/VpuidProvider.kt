/*
 * Contract for reading a vpuid as a string property.
 */
package ru.yandex.video.player.provider.internal

public interface VpuidProvider {
    public val vpuid: String
}
