/*
 * Immutable description of one track's quality and language, created only through the nested
 * Builder because the constructor is private. The Builder takes the four numeric fields as
 * required values and starts the three language strings at null; build copies its current values
 * into a new Format. equals and hashCode both use all seven properties, so equal formats hash
 * alike and work as set members or map keys.
 */
package com.yandex.cloud.video.player.api.domain.track

class Format private constructor(
    val width: Int,
    val height: Int,
    val bitrate: Int,
    val frameRate: Float,
    val label: String?,
    val language: String?,
    val iso3Language: String?,
) {
    /**
     * Classic 31-multiplier hash in declaration order; each null string contributes 0.
     */
    override fun hashCode(): Int {
        var result = width
        result = 31 * result + height
        result = 31 * result + bitrate
        result = 31 * result + frameRate.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + (iso3Language?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes, so a null or non-Format argument returns false here.
        if (javaClass != other?.javaClass) return false

        other as Format

        if (width != other.width) return false
        if (height != other.height) return false
        if (bitrate != other.bitrate) return false
        // Uses IEEE float comparison, so a NaN frameRate never matches another instance's NaN.
        if (frameRate != other.frameRate) return false
        if (label != other.label) return false
        if (language != other.language) return false
        if (iso3Language != other.iso3Language) return false

        return true
    }

    /**
     * Field order differs from the constructor, starting with bitrate.
     */
    override fun toString(): String {
        return "Format(" +
                "bitrate=$bitrate, " +
                "width=$width, " +
                "height=$height, " +
                "frameRate=$frameRate, " +
                "label=$label, " +
                "language=$language, " +
                "iso3Language=$iso3Language" +
                ")"
    }

    /**
     * Mutable vars let the with* setters or direct assignment change any value before build.
     */
    class Builder(
        var width: Int,
        var height: Int,
        var bitrate: Int,
        var frameRate: Float,
    ) {
        var label: String? = null
        var language: String? = null
        var iso3Language: String? = null

        /**
         * Each setter returns the same builder through apply, so calls chain from Java and Kotlin.
         */
        fun withWidth(width: Int) = apply { this.width = width }
        fun withHeight(height: Int) = apply { this.height = height }
        fun withBitrate(bitrate: Int) = apply { this.bitrate = bitrate }
        fun withFrameRate(frameRate: Float) = apply { this.frameRate = frameRate }
        fun withLabel(label: String?) = apply { this.label = label }
        fun withLanguage(language: String?) = apply { this.language = language }
        fun withIso3Language(iso3Language: String?) = apply { this.iso3Language = iso3Language }
        /**
         * Snapshots current values, so later builder changes leave formats already built
         * untouched.
         */
        fun build() = Format(width, height, bitrate, frameRate, label, language, iso3Language)
    }

}
