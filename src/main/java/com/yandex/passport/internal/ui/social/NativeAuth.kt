/*
 * A SocialOutcome carrying one Intent. equals, hashCode and toString all depend on that Intent
 * alone, as a data class would.
 */
package com.yandex.passport.internal.ui.social

import android.content.Intent

class NativeAuth(
    val nativeSocialIntent: Intent
) : SocialOutcome() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NativeAuth) return false

        if (nativeSocialIntent != other.nativeSocialIntent) return false

        return true
    }

    override fun hashCode(): Int {
        return nativeSocialIntent.hashCode()
    }

    override fun toString(): String {
        // The printed name is Native, not the class name.
        return "Native(nativeSocialIntent=$nativeSocialIntent)"
    }
}
