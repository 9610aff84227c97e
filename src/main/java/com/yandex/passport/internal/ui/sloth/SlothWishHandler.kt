package com.yandex.passport.internal.ui.sloth

import android.app.Activity
import com.yandex.passport.sloth.ui.dependencies.ProgressListener
import com.yandex.passport.sloth.ui.dependencies.SlothWish

class SlothWishHandler(private val activity: Activity) : ProgressListener {
    override fun onProgress(wish: SlothWish) {
        // The first two wishes close the screen.
        when (wish.ordinal) {
            // Depends on the declaration order of SlothWish; reordering its constants changes
            // which wishes finish the activity.
            0, 1 -> {
                activity.finish()
            }
        }
    }
}
