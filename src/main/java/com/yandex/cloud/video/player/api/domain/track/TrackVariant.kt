/*
 * Describes one selectable track option: its Type mode, display title, selection flag, TrackType
 * kind and an optional Format. As with Format, instances come only from the nested Builder, which
 * requires the first four values and leaves format null until withFormat sets it. equals and
 * hashCode cover all five properties, so two variants that differ only in selected are unequal.
 */
package com.yandex.cloud.video.player.api.domain.track

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

class TrackVariant private constructor(
    @Type val type: Int,
    val title: String,
    val selected: Boolean,
    @TrackType val trackType: Int,
    val format: Format?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TrackVariant

        if (type != other.type) return false
        if (title != other.title) return false
        if (selected != other.selected) return false
        if (trackType != other.trackType) return false
        if (format != other.format) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + title.hashCode()
        // Boolean hashCode gives 1231 or 1237, as with Java's Boolean.
        result = 31 * result + selected.hashCode()
        result = 31 * result + trackType.hashCode()
        // Delegates to Format.hashCode; a null format contributes 0, matching equals treating two
        // nulls as equal.
        result = 31 * result + (format?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TrackVariant(" +
                "format=$format, " +
                "type=$type, " +
                "title='$title', " +
                "selected=$selected, " +
                "trackType=$trackType" +
                ")"
    }

    class Builder(
        @Type var type: Int,
        var title: String,
        var selected: Boolean,
        @TrackType var trackType: Int,
    ) {
        /**
         * Optional field outside the constructor; stays null unless withFormat or assignment sets
         * it.
         */
        var format: Format? = null

        fun withType(@Type type: Int) = apply { this.type = type }
        fun withTitle(title: String) = apply { this.title = title }
        fun withSelected(selected: Boolean) = apply { this.selected = selected }
        fun withTrackType(@TrackType trackType: Int) = apply { this.trackType = trackType }
        fun withFormat(format: Format?) = apply { this.format = format }

        fun build() = TrackVariant(type, title, selected, trackType, format)
    }

    /**
     * Nested so callers write TrackVariant.Type; DISABLED, AUTO and FIXED are plain Ints that the
     * compiler doesn't check.
     */
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Type {

        companion object {
            const val DISABLED = 0
            const val AUTO = 1
            const val FIXED = 2
        }
    }

}
