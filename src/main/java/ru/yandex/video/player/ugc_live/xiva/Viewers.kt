/*
 * Gson target for a payload's viewers field; the count is null when the field is absent.
 */
package ru.yandex.video.player.ugc_live.xiva

import com.google.gson.annotations.SerializedName as JsonField
import androidx.annotation.Keep

@Keep
class Viewers(

    @field:JsonField("viewers")
    val viewersCount: Long?
)
