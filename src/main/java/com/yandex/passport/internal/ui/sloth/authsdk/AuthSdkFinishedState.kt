package com.yandex.passport.internal.ui.sloth.authsdk

/** The auth SDK's sloth screen was closed by the user: the flow just ends. */
internal object AuthSdkFinishedState : AuthSdkResult
