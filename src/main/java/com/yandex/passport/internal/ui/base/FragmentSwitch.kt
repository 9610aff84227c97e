package com.yandex.passport.internal.ui.base

import androidx.fragment.app.Fragment
import java.util.concurrent.Callable

/**
 * A screen change of the legacy sign-in screens (BaseActivity.show): the fragment to build and its
 * tag, whether it goes on the back stack, and the animation kind (1, 3 ...); a null factory or the
 * tag "pop_back" goes back one screen.
 */
class FragmentSwitch(
    val fragmentFactory: Callable<Fragment>?,
    val tag: String,
    val addToBackStack: Boolean,
    val animation: Int,
) {
    companion object {
        const val POP_BACK = "pop_back"
    }
}
