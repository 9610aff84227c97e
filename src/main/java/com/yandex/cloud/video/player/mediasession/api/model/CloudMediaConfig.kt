/*
 * Immutable configuration for the media notification and picture-in-picture controls, created only
 * through its Builder, which puts a default in place of each unset value at build time. Equality,
 * hashing and the string form all cover the seven properties, so configs built from the same
 * values compare equal. The Builder can be filled through its public properties or through chained
 * setters, in any order, before build is called.
 */
package com.yandex.cloud.video.player.mediasession.api.model

import android.app.PendingIntent
import androidx.annotation.DrawableRes
import com.yandex.cloud.video.player.mediasession.R

/**
 * The constructor is private, so instances come only from Builder.build or the CloudMediaConfig
 * initializer function.
 */
public class CloudMediaConfig private constructor(
    @get:DrawableRes
    public val notificationIconRes: Int,
    public val availableMediaActions: Set<@CloudMedia.CloudMediaAction Long>,
    public val notificationTapAction: PendingIntent?,
    public val skipToNextMediaActionIntent: PendingIntent?,
    public val skipToPreviousMediaActionIntent: PendingIntent?,
    public val maxNumPictureInPictureActions: Int,
    public val keepForegroundWhenIsOngoingFalse: Boolean
) {

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so null or any other type returns false before the cast
        // below.
        if (javaClass != other?.javaClass) return false
        other as CloudMediaConfig
        return notificationIconRes == other.notificationIconRes &&
                availableMediaActions == other.availableMediaActions &&
                notificationTapAction == other.notificationTapAction &&
                skipToNextMediaActionIntent == other.skipToNextMediaActionIntent &&
                skipToPreviousMediaActionIntent == other.skipToPreviousMediaActionIntent &&
                maxNumPictureInPictureActions == other.maxNumPictureInPictureActions &&
                keepForegroundWhenIsOngoingFalse == other.keepForegroundWhenIsOngoingFalse
    }

    public override fun hashCode(): Int {
        // Starts from the icon id and folds in each field with multiplier 31, using 0 for null
        // intents. These are the same fields equals compares, so equal configs hash alike.
        var result = notificationIconRes
        result = 31 * result + availableMediaActions.hashCode()
        result = 31 * result + (notificationTapAction?.hashCode() ?: 0)
        result = 31 * result + (skipToNextMediaActionIntent?.hashCode() ?: 0)
        result = 31 * result + (skipToPreviousMediaActionIntent?.hashCode() ?: 0)
        result = 31 * result + maxNumPictureInPictureActions
        result = 31 * result + keepForegroundWhenIsOngoingFalse.hashCode()
        return result
    }

    /**
     * Lists every property in declaration order, for logging and debugging.
     */
    public override fun toString(): String {
        return buildString {
            append("CloudMediaConfig")
            append("(notificationIconRes=").append(notificationIconRes)
            append(", availableMediaActions=").append(availableMediaActions)
            append(", notificationTapAction=").append(notificationTapAction)
            append(", skipToNextMediaActionIntent=").append(skipToNextMediaActionIntent)
            append(", skipToPreviousMediaActionIntent=").append(skipToPreviousMediaActionIntent)
            append(", maxNumPictureInPictureActions=").append(maxNumPictureInPictureActions)
            append(", keepForegroundWhenIsOngoingFalse=").append(keepForegroundWhenIsOngoingFalse)
            append(')')
        }
    }

    /**
     * Every property starts as null, and null means "use the default", so calling a setter with
     * null undoes an earlier value.
     */
    public class Builder {
        public var availableMediaActions: Set<Long>? = null
        public var notificationIconRes: Int? = null
        public var notificationTapAction: PendingIntent? = null
        public var skipToNextMediaActionIntent: PendingIntent? = null
        public var skipToPreviousMediaActionIntent: PendingIntent? = null
        public var maxNumPictureInPictureActions: Int? = null
        public var keepForegroundWhenIsOngoingFalse: Boolean? = null

        /**
         * Each setter returns the same Builder so calls chain, for example
         * Builder().setMaxNumPictureInPictureActions(2).build().
         */
        public fun setAvailableMediaActions(availableMediaActions: Set<@CloudMedia.CloudMediaAction Long>?): Builder {
            this.availableMediaActions = availableMediaActions
            return this
        }

        public fun setNotificationIconRes(@DrawableRes notificationIconRes: Int?): Builder {
            this.notificationIconRes = notificationIconRes
            return this
        }

        public fun setNotificationTapAction(notificationTapAction: PendingIntent?): Builder {
            this.notificationTapAction = notificationTapAction
            return this
        }

        public fun setSkipToNextMediaActionIntent(skipToNextMediaActionIntent: PendingIntent?): Builder {
            this.skipToNextMediaActionIntent = skipToNextMediaActionIntent
            return this
        }

        public fun setSkipToPreviousMediaActionIntent(skipToPreviousMediaActionIntent: PendingIntent?): Builder {
            this.skipToPreviousMediaActionIntent = skipToPreviousMediaActionIntent
            return this
        }

        public fun setMaxNumPictureInPictureActions(maxNumPictureInPictureActions: Int?): Builder {
            this.maxNumPictureInPictureActions = maxNumPictureInPictureActions
            return this
        }

        public fun setKeepForegroundWhenIsOngoingFalse(keepForegroundWhenIsOngoingFalse: Boolean?): Builder {
            this.keepForegroundWhenIsOngoingFalse = keepForegroundWhenIsOngoingFalse
            return this
        }

        /**
         * Fills in defaults for unset values: the bundled notification icon, an empty action set,
         * 3 picture-in-picture actions and false, so an untouched Builder yields exactly these.
         * Builder state is left unchanged, so build can be called again for another equal config.
         */
        public fun build(): CloudMediaConfig {
            return CloudMediaConfig(
                notificationIconRes ?: R.drawable.cloud_player_default_notification_ic,
                availableMediaActions ?: setOf(),
                notificationTapAction,
                skipToNextMediaActionIntent,
                skipToPreviousMediaActionIntent,
                maxNumPictureInPictureActions ?: 3,
                keepForegroundWhenIsOngoingFalse ?: false
            )
        }
    }

}
