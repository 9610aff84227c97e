package com.yandex.passport.internal.ui.sloth

import android.app.Activity
import com.yandex.passport.sloth.ui.dependencies.ProgressListener

class SlothWishHandler(private val activity: Activity) : ProgressListener {
    override fun onProgress(wish: Int) {
        // The first two wishes close the screen.
        when (wish - 1) {
            // A wish comes as its position counted from 1 (back, then cancel).
            0, 1 -> {
                activity.finish()
            }
        }
    }
}
