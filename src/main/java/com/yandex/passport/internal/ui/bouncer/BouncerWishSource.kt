package com.yandex.passport.internal.ui.bouncer

/** The bouncer screen's wishes (WishDispatcher) under the name the bouncer's component gives it. */
class BouncerWishSource internal constructor(activity: d.l) : WishDispatcher(activity)
