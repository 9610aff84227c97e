/*
 * Pairs a per-network-type maximum buffer setting with optional network-quality parameters, and
 * gives the pair value equality over both. The second argument defaults to null, and @JvmOverloads
 * gives Java a one-argument constructor. A null dynamicBufferParams counts as 0 in hashCode and
 * equals only another null.
 */
package ru.yandex.video.model.config.loadcontrol

import ru.yandex.video.player.impl.load_control.DynamicBufferDependNetworkQualityParams
import ru.yandex.video.player.impl.load_control.MaxBufferByNetworkType

class DynamicBufferConfig @JvmOverloads constructor(
    val maxBufferByNetworkType: MaxBufferByNetworkType,
    val dynamicBufferParams: DynamicBufferDependNetworkQualityParams? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DynamicBufferConfig

        if (maxBufferByNetworkType != other.maxBufferByNetworkType) return false
        if (dynamicBufferParams != other.dynamicBufferParams) return false

        return true
    }

    override fun hashCode(): Int {
        var result = maxBufferByNetworkType.hashCode()
        result = 31 * result + (dynamicBufferParams?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DynamicBufferConfig(maxBufferByNetworkType=$maxBufferByNetworkType, dynamicBufferParams=$dynamicBufferParams)"
    }
}
