package com.yandex.passport.internal.ui.base

import Nd.z_2
import X3.x
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.yandex.passport.internal.ViewModelUtil
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.DomikError
import com.yandex.passport.internal.util.PassportUtils
import com.yandex.passport.legacy.KeyboardResultReceiver
import java.lang.ref.WeakReference
import java.util.ArrayList
import m2.t_2

abstract class PassportBaseFragment<V : BaseViewModel> : t_2() {

    var component: PassportProcessGlobalComponent? = null
    lateinit var presenter : V
    val dialogs: MutableList<WeakReference<Dialog?>> = ArrayList()

    open val isFullscreen: Boolean
        get() = false

    abstract fun handleAction(action: DomikError)

    abstract fun setLoading(isLoading: Boolean)

    abstract fun createPresenter(component: PassportProcessGlobalComponent): V

    open override fun H(savedInstanceState: Bundle?) {
        super.H(savedInstanceState)
        // A component set before creation is kept; only a missing one is fetched from the DI
        // graph.
        if (component == null) {
            component = PassportDi.processGlobalComponent()
        }
        // Must run after the component is set, since the factory may need it to build the
        // presenter.
        presenter = ViewModelUtil.getViewModel(this, x(5, this)) as V
    }

    open override fun L() {
        E = true
        // Dialogs that were already collected are skipped, and the list is emptied so references
        // do not pile up.
        for (dialog in dialogs) {
            dialog.get()?.dismiss()
        }
        dialogs.clear()
    }

    open override fun R(outState: Bundle) {
        presenter.saveState(outState)
    }

    open override fun U(view: View, savedInstanceState: Bundle?) {
        // Hints are disabled only on Meizu devices running below Android P.
        if (z_2.l0(Build.MANUFACTURER, "meizu") && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            PassportUtils.disableHintsRecursively(view)
        }
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed.
        presenter.errors.l(v(), PresenterObserver(this, 0))
        presenter.loading.l(v(), PresenterObserver(this, 1))
    }

    open override fun V(savedInstanceState: Bundle) {
        E = true
        // Restores presenter state saved in R once the view state is back.
        presenter.restoreState(savedInstanceState)
    }

    companion object {
        @JvmStatic
        fun showKeyboardFor(view: View, resultHandler: TextView?) {
            val context = view.context
            // A view without a context is ignored and no keyboard is shown.
            if (context != null) {
                val socketResultReceiver =
                    KeyboardResultReceiver(Handler(Looper.getMainLooper()), resultHandler, view)
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                view.requestFocus()
                imm?.showSoftInput(view, 0, socketResultReceiver)
            }
        }
    }
}
