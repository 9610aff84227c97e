/*
 * Models a DRM licensing setup in one of two forms: a license key id (DrmModule), or a proxy URL
 * with an optional provisioning URL and request parameters (DrmProxy).
 * DrmProxyWithFreeRequestParams extends the proxy form with free-form string parameters. DrmProxy
 * is an open class that writes out the componentN, copy, equals, hashCode and toString members by
 * hand, because a data class cannot be open. The subclass accepts null request params and passes
 * DrmRequestParams.DUMMY to the parent instead, so the parent's params are never null.
 */
package ru.yandex.video.ott.data.dto

import androidx.annotation.Keep

@Keep
sealed class DrmConfig {

    @Keep
    data class DrmModule(val licenseKeyId: String) : DrmConfig()

    @Keep
    open class DrmProxy(
        val proxyUrl: String,
        val provisioningUrl: String?,
        val drmRequestParams: DrmRequestParams
    ) : DrmConfig() {

        operator fun component1(): String = proxyUrl

        operator fun component2(): String? = provisioningUrl

        operator fun component3(): DrmRequestParams = drmRequestParams

        /**
         * Always builds a plain DrmProxy, so copying a DrmProxyWithFreeRequestParams drops its
         * freeRequestParams and its subclass type.
         */
        fun copy(
            proxyUrl: String = this.proxyUrl,
            provisioningUrl: String? = this.provisioningUrl,
            drmRequestParams: DrmRequestParams = this.drmRequestParams
        ): DrmProxy = DrmProxy(proxyUrl, provisioningUrl, drmRequestParams)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing javaClass rather than using an is-check means a DrmProxy never equals a
            // subclass instance, even when all three fields match.
            if (javaClass != other?.javaClass) return false

            other as DrmProxy

            if (proxyUrl != other.proxyUrl) return false
            if (provisioningUrl != other.provisioningUrl) return false
            if (drmRequestParams != other.drmRequestParams) return false

            return true
        }

        /**
         * Uses the same three fields as equals, combined with multiplier 31; a null
         * provisioningUrl contributes 0.
         */
        override fun hashCode(): Int {
            var result = proxyUrl.hashCode()
            result = 31 * result + (provisioningUrl?.hashCode() ?: 0)
            result = 31 * result + drmRequestParams.hashCode()
            return result
        }

        override fun toString(): String {
            return "DrmProxy(proxyUrl='$proxyUrl', provisioningUrl=$provisioningUrl, drmRequestParams=$drmRequestParams)"
        }
    }

    @Keep
    class DrmProxyWithFreeRequestParams(
        proxyUrl: String,
        provisioningUrl: String?,
        drmRequestParams: DrmRequestParams?,
        val freeRequestParams: Map<String, String>,
    ) : DrmProxy(
        proxyUrl,
        provisioningUrl,
        // Missing request params fall back to the placeholder instance
        drmRequestParams ?: DrmRequestParams.DUMMY
    ) {
        /**
         * Lists the free params first, then embeds the parent's DrmProxy(...) text.
         */
        override fun toString(): String {
            return "DrmProxyWithFreeRequestParams(freeRequestParams=$freeRequestParams ${super.toString()})"
        }
    }
}
