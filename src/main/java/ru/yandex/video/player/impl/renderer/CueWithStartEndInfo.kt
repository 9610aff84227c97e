package ru.yandex.video.player.impl.renderer

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.android.exoplayer2.text.Cue

import hc.c_2

import J6.b_2

import m6.T_2
import m6.i0_2

@c_2
@Keep
class CueWithStartEndInfo(
    val cue: Cue,
    val startTimeUs: Long,
    val endTimeUs: Long
) : b_2 {

    /**
     * No object or file descriptor is written, so the flags are always zero.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nothing is written; a restored instance carries an empty cue.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        return
    }

    override fun populateMediaMetadata(builder: i0_2?) {
        return
    }

    /**
     * There is no embedded metadata payload, so callers get null rather than an empty array.
     */
    override fun getWrappedMetadataBytes(): ByteArray? {
        return null
    }

    override fun getWrappedMetadataFormat(): T_2? {
        return null
    }

    // The parcel is not read: an empty cue with zero start and end times is created.
    constructor(source: Parcel) : this(
        Cue.Builder().build(),
        0L,
        0L
    )

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CueWithStartEndInfo> {
            // Every unparcelled instance is the placeholder from the Parcel constructor, whatever
            // was written.
            override fun createFromParcel(parcel: Parcel): CueWithStartEndInfo {
                return CueWithStartEndInfo(parcel)
            }

            override fun newArray(size: Int): Array<CueWithStartEndInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
