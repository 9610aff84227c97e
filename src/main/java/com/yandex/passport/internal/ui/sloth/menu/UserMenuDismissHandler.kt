/*
 * Finishes the activity when progress reports wish 1 or 2; for example, wish 3 gives 2 and is
 * ignored.
 */
package com.yandex.passport.internal.ui.sloth.menu

import android.app.Activity
import com.yandex.passport.sloth.ui.dependencies.ProgressListener

class UserMenuDismissHandler(private val activity: Activity) : ProgressListener {
    override fun onProgress(wish: Int) {
        // the first two wishes close the menu
        when (wish - 1) {
            0, 1 -> activity.finish()
        }
    }
}
