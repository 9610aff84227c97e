/*
 * Contract for reading a uuid as a string property.
 */
package ru.yandex.video.player.provider.internal

public interface UuidProvider {
    public val uuid: String
}
