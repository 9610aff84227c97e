/*
 * Immutable video dimensions with rotation and pixel aspect ratio. Builder turns each field left
 * unset into a neutral default: 0 for the integers and 1f for the ratio. The companion's UNKNOWN
 * holds exactly those defaults.
 */
package com.yandex.cloud.video.player.api.model.video

class VideoSize private constructor(
    val width: Int = 0,
    val height: Int = 0,
    val unappliedRotationDegrees: Int = 0,
    val pixelWidthHeightRatio: Float = 1f
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VideoSize

        if (width != other.width) return false
        if (height != other.height) return false
        if (unappliedRotationDegrees != other.unappliedRotationDegrees) return false
        return pixelWidthHeightRatio == other.pixelWidthHeightRatio
    }

    override fun hashCode(): Int {
        // For 1920x1080, rotation 0 and ratio 1f: 1920 * 31 + 1080 = 60600, then 60600 * 31 + 0 =
        // 1878600, and finally 1878600 * 31 + 1f.hashCode().
        var result = width
        result = 31 * result + height
        result = 31 * result + unappliedRotationDegrees
        result = 31 * result + pixelWidthHeightRatio.hashCode()
        return result
    }

    override fun toString(): String {
        return "VideoSize(width=$width, height=$height, unappliedRotationDegrees=$unappliedRotationDegrees, " +
            "pixelWidthHeightRatio=$pixelWidthHeightRatio)"
    }

    /**
     * The constructor is internal and so is the VideoSizeKt factory, so code outside this module
     * cannot create a builder by these routes.
     */
    class Builder internal constructor() {
        /**
         * A null field means unset; build maps it to the same default as the primary constructor.
         */
        var width: Int? = null
        var height: Int? = null
        var unappliedRotationDegrees: Int? = null
        var pixelWidthHeightRatio: Float? = null

        fun setWidth(width: Int?) = apply { this.width = width }

        fun setHeight(height: Int?) = apply { this.height = height }

        /**
         * The value is stored unchanged, with no check or normalisation of the degrees.
         */
        fun setUnappliedRotationDegrees(unappliedRotationDegrees: Int?) = apply {
            this.unappliedRotationDegrees = unappliedRotationDegrees
        }

        fun setPixelWidthHeightRatio(pixelWidthHeightRatio: Float?) = apply {
            this.pixelWidthHeightRatio = pixelWidthHeightRatio
        }

        /**
         * Setting only width 1280 yields 1280 x 0, rotation 0, ratio 1f.
         */
        fun build() = VideoSize(
            width = width ?: 0,
            height = height ?: 0,
            unappliedRotationDegrees = unappliedRotationDegrees ?: 0,
            pixelWidthHeightRatio = pixelWidthHeightRatio ?: 1f
        )
    }

    companion object {
        // Built through the top-level builder function with no configuration
        @JvmField
        val UNKNOWN = VideoSize()
    }
}
