package com.yandex.passport.internal.ui.base

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.yandex.passport.internal.ui.PassportActivity

/**
 * Base of the SDK's fragment-hosting activities: [show] puts the screen a FragmentSwitch names in
 * the content view (or pops back for "pop_back"), [closeKeyboard] hides the soft keyboard, and
 * [listeners] holds the screens' RemoveCallbacks.
 */
internal open class BaseActivity : PassportActivity() {

    @JvmField
    val listeners = Listeners()

    fun show(fragmentSwitch: FragmentSwitch) {
        val factory = fragmentSwitch.fragmentFactory
        if (factory == null || fragmentSwitch.tag == FragmentSwitch.POP_BACK) {
            supportFragmentManager.popBackStack()
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, factory.call(), fragmentSwitch.tag)
        if (fragmentSwitch.addToBackStack) {
            transaction.addToBackStack(fragmentSwitch.tag)
        }
        transaction.commit()
    }

    fun closeKeyboard() {
        val view = currentFocus ?: return
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    class Listeners {
        @JvmField
        val items: MutableList<RemoveCallback> = ArrayList()
    }
}
