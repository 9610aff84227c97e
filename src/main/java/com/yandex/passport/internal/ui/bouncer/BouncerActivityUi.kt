package com.yandex.passport.internal.ui.bouncer

/** The bouncer screen's view (BouncerActivityView) under the name the bouncer's component gives it. */
internal class BouncerActivityUi(activity: BouncerActivity) : BouncerActivityView(activity)
