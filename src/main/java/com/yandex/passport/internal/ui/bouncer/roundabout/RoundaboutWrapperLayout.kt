package com.yandex.passport.internal.ui.bouncer.roundabout

import android.content.Context
import android.widget.FrameLayout

/** The fullscreen roundabout's outer frame: it holds the container's inner layout. */
internal class RoundaboutWrapperLayout(context: Context) : FrameLayout(context)
