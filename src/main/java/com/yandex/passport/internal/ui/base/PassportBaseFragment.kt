/*
 * A base fragment that gets the process-wide DI component, builds its typed view model through a
 * factory backed by createPresenter, and routes the view model's errors and loading to
 * handleAction and setLoading. Presenter state is saved in onSaveInstanceState and restored in
 * onViewStateRestored. Dialogs registered in dialogs are dismissed on destroy. A companion helper
 * focuses a view and asks for the soft keyboard.
 */
package com.yandex.passport.internal.ui.base

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yandex.passport.internal.ui.util.SingleEventObserver
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.DomikError
import com.yandex.passport.internal.util.PassportUtils
import com.yandex.passport.legacy.KeyboardResultReceiver
import java.lang.ref.WeakReference
import java.util.ArrayList

abstract class PassportBaseFragment<V : BaseViewModel> : Fragment() {

    /**
     * A value assigned before onCreate is kept; otherwise onCreate fills it from PassportDi, and
     * it must be non-null by the time the factory runs.
     */
    var component: PassportProcessGlobalComponent? = null
    lateinit var presenter : V
    /**
     * Dialogs are held by weak references so they can be collected; onDestroy dismisses the ones
     * still alive and then clears the list.
     */
    val dialogs: MutableList<WeakReference<Dialog?>> = ArrayList()

    open val isFullscreen: Boolean
        get() = false

    abstract fun handleAction(action: DomikError)

    abstract fun setLoading(isLoading: Boolean)

    abstract fun createPresenter(component: PassportProcessGlobalComponent): V

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (component == null) {
            component = PassportDi.processGlobalComponent()
        }
        // The key is BaseViewModel::class, so each fragment has one presenter. The factory runs
        // only when none is stored yet; otherwise the stored one is returned, and the cast to V is
        // unchecked.
        @Suppress("UNCHECKED_CAST")
        presenter = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = createPresenter(component!!) as T
        })[BaseViewModel::class.java] as V
    }

    override fun onDestroy() {
        super.onDestroy()
        for (dialog in dialogs) {
            dialog.get()?.dismiss()
        }
        dialogs.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        presenter.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Hints are disabled only on Meizu devices below API 28; all other devices keep them.
        if (Build.MANUFACTURER.equals("meizu", ignoreCase = true) && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            PassportUtils.disableHintsRecursively(view)
        }
        // Both observers are bound to viewLifecycleOwner, so they stop with the view and are added
        // again on the next onViewCreated.
        presenter.errors.observe(viewLifecycleOwner, SingleEventObserver { handleAction(it as DomikError) })
        presenter.loading.observe(viewLifecycleOwner) { setLoading(it) }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restores presenter state saved in onSaveInstanceState once the view state is back.
        if (savedInstanceState != null) presenter.restoreState(savedInstanceState)
    }

    companion object {
        @JvmStatic
        fun showKeyboardFor(view: View, resultHandler: TextView?) {
            val context = view.context
            // With a null context nothing happens, and the view does not even request focus.
            if (context != null) {
                // Results of the showSoftInput call go to this receiver, built with a main-looper
                // Handler, resultHandler and the view.
                val socketResultReceiver =
                    KeyboardResultReceiver(Handler(Looper.getMainLooper()), resultHandler, view)
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                view.requestFocus()
                // Flags 0 is a plain show request; when there is no InputMethodManager the view is
                // still focused but no keyboard is requested.
                imm?.showSoftInput(view, 0, socketResultReceiver)
            }
        }
    }
}
