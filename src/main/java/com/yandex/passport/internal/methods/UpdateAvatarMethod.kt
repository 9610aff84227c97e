package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Update the avatar of specific profile associated with the specified uid.
 */
internal class UpdateAvatarMethod(bundle: Bundle) :
    MethodRequest(ApiMethodName.UpdateAvatar) {

    /**
     * The uid names the profile whose avatar is replaced.
     */
    val uidStep = UidArgument(
        MethodParams.uid.read(bundle)
    )

    /**
     * The avatar URI is read through the same key that is passed as its parser.
     */
    val avatarStep = UriArgument(
        MethodParams.avatarUri,
        MethodParams.avatarUri.read(bundle)
    )

    override val steps = listOf(
        uidStep,
        avatarStep
    )

    override val scope = MethodScope.DEFAULT
}
