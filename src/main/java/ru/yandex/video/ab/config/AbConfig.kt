/*
 * Exposes an internal A/B config as a public value object: test ids are taken over as they are,
 * and flags are converted through toPublic with the given service name.
 */
package ru.yandex.video.ab.config

import ru.yandex.video.ab.config.internal.InternalAbConfig

public class AbConfig internal constructor(
    service: String,
    internalAbConfig: InternalAbConfig
) {

    public val testIds: List<Int> = internalAbConfig.testIds
    public val flags: AbFlags = internalAbConfig.flags.toPublic(service)

    /**
     * Only testIds and flags are compared; the service name is not kept as a field, and the
     * javaClass check keeps subclasses unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AbConfig

        if (testIds != other.testIds) return false
        if (flags != other.flags) return false

        return true
    }

    override fun hashCode(): Int {
        var result = testIds.hashCode()
        result = 31 * result + flags.hashCode()
        return result
    }

    override fun toString(): String {
        return "AbConfig(testIds=$testIds, flags=$flags)"
    }

    internal companion object {
        internal val DEFAULT = InternalAbConfig.DEFAULT.toPublic("default")
    }
}
