package com.yandex.passport.internal.ui.bouncer.error

import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.WishDispatcher
import com.yandex.passport.internal.ui.bouncer.model.IdleState
import slab.ContinuationCallback
import slab.ItemViewBase
import app.ui.callbacks.ItemHolder
import app.core4.ViewExtensions

class ErrorScreenPresenter(
    val ui: ErrorScreenLayout,
    val wishSource: WishDispatcher
) : ItemViewBase<Any?>() {

    override fun itemHolder(): ItemHolder<*> = ui

    override fun render(
        wish: Any?,
        callback: ContinuationCallback
    ): Any {
        // Only IdleState is accepted; any other wish throws ClassCastException.
        wish as IdleState

        // Replaces the default message set in ErrorMessageLayout with the login-unavailable text.
        ViewExtensions.setTextRes(
            R.string.passport_error_login_not_available,
            ui.messageLayout.messageView
        )

        val backButton = ui.messageLayout.backButton
        ViewExtensions.setTextRes(
            R.string.passport_am_choose_another_account,
            backButton
        )
        // The back button gets the retry action, bound to this presenter, in place of a plain back
        // action; each click runs a fresh copy of it.
        backButton.setOnClickListener { ErrorRetryLambda(this, null).invoke(null) }
        return Unit
    }
}
