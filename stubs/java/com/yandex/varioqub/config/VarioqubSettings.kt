// Stand-in for the experiments service client (Varioqub): its settings as the app builds them.
package com.yandex.varioqub.config

class VarioqubSettings private constructor(
    val clientId: String,
    val clientFeatures: Map<String, String>,
    val throttleIntervalMs: Long,
) {
    class Builder(private val clientId: String) {
        private val features = LinkedHashMap<String, String>()
        private var throttleIntervalMs = 0L

        fun withClientFeature(key: String, value: String) = apply { features[key] = value }

        fun withThrottleInterval(intervalMs: Long) = apply { throttleIntervalMs = intervalMs }

        fun build() = VarioqubSettings(clientId, features.toMap(), throttleIntervalMs)
    }
}
