package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Holds a shared function object that wraps a Bundle in a new UpdateAvatarMethod on each invoke.
 */
internal class UpdateAvatarMethodRef : (Bundle) -> UpdateAvatarMethod {
    companion object {
        val instance = UpdateAvatarMethodRef()
    }

    override fun invoke(p1: Bundle): UpdateAvatarMethod = UpdateAvatarMethod(p1)
}
