/*
 * Creates a FancyProgressBar through the generic createView factory in a context wrapped with the
 * given theme. It then sets the id and attaches the bar to the holder's parent when possible. The
 * init block runs last, so init sees an attached view that already carries its id.
 */
@file:JvmName("CommonSpinnerKt")

package com.yandex.passport.common.ui.view

import android.content.Context
import android.view.View

import androidx.annotation.Keep

import app.ui.callbacks.ContextHolder
import app.ui.callbacks.ParentAttachable
import app.ui.callbacks.ViewFactory.createView

import contexts.ContextUtils

@Keep
inline fun ContextHolder.commonSpinner(
    id: Int = View.NO_ID,
    themeRes: Int = 0,
    styleAttr: Int = 0,
    styleRes: Int = 0,
    init: FancyProgressBar.() -> Unit = {}
): FancyProgressBar {
    val spinnerFactory: (Context, Int, Int) -> FancyProgressBar = ::createView
    return spinnerFactory.invoke(
        ContextUtils.wrapContext(themeRes, ctx),
        styleAttr,
        styleRes
    ).also {
        if (id != View.NO_ID) {
            it.id = id
        }
        if (this is ParentAttachable) {
            addToParent(it)
        }
        it.init()
    }
}
