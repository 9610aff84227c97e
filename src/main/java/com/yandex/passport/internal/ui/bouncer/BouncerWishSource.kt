package com.yandex.passport.internal.ui.bouncer

import androidx.activity.ComponentActivity

/** The bouncer screen's wishes (WishDispatcher) under the name the bouncer's component gives it. */
class BouncerWishSource internal constructor(activity: ComponentActivity) : WishDispatcher(activity)
