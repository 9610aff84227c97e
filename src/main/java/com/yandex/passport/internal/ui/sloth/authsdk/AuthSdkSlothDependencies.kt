package com.yandex.passport.internal.ui.sloth.authsdk

import com.yandex.passport.sloth.data.SlothParams

/**
 * What the auth SDK's sloth component is made from: its activity and the session's params (read
 * by [AuthSdkSlothProvider]).
 */
internal class AuthSdkSlothDependencies(
    @JvmField val activity: AuthSdkSlothActivity,
    @JvmField val params: SlothParams,
)
