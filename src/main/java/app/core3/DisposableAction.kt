/*
 * Runs the cleanup side of a DisposableEffect. Each instance holds a kind number and a target, and
 * dispose casts the target to the type that kind expects and releases it. Depending on the kind,
 * it clears a state field, calls a release or cancel method, runs a stored action, or tears down a
 * dialog, popup or window. Any kind outside 0 to 13 is treated as a window.
 */
package app.core3

import androidx.compose.runtime.DisposableEffectResult
import app.events.ActionWrapper
import app.collections.ToggleValue
import app.collections.FieldState
import app.ui.modifier.ToggleState
import app.ui.modifier.SliderState
import app.ui.modifier.TextState
import app.positioning.BeaconTracker
import app.positioning.ResetTask
import app.ui.PopupWrapper
import app.ui.WindowWrapper
import app.ui.DialogWrapper
import app.ui.AuthViewModel
import app.snapshot.MutableItemList
import app.ui.LauncherOwner
import app.ui.CallbackRegistry
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.setViewTreeLifecycleOwner
import kotlinx.coroutines.launch

/**
 * A target whose type does not match its kind makes dispose throw ClassCastException.
 */
class DisposableAction(
    val kind: Int,
    val target: Any?
) : DisposableEffectResult {

    override fun dispose() {
        when (kind) {

            0 -> {
                val wrapper = target as SendSmsCodeEntryContinuation
                wrapper.release()
            }

            1 -> {
                val state = target as SliderState
                state.current = null
            }

            2 -> {
                val state = target as TextState
                state.current = null
            }

            3 -> {
                val state = target as ToggleState
                state.disposed = true
            }

            4 -> {
                target as ActionWrapper
                target.action.invoke()
            }

            5 -> {
                (target as FieldState).release()
            }

            6 -> {
                val value = target as ToggleValue
                value.release()
                // The release call comes first, and the active flag is set to false only after it
                // returns.
                value.active.setValue(false)
            }

            7 -> {
                val tracker = target as BeaconTracker
                // A second dispose on the same tracker throws IllegalArgumentException instead of
                // launching another reset.
                if (tracker.destroyed) {
                    throw IllegalArgumentException("Клиент уже уничтожен!")
                }
                tracker.destroyed = true
                val task = ResetTask(tracker, null)
                // The reset runs as a coroutine on the tracker's sink with its executor as
                // context, so dispose returns without waiting for it.
                tracker.sink.launch(tracker.executor, block = task)
            }

            8 -> {
                val holder = target as LauncherOwner
                // A null launcher makes dispose throw IllegalStateException through error.
                val launcher = holder.launcher ?: error("Launcher has not been initialized")
                launcher.unregister()
            }

            9 -> {
                val registry = target as CallbackRegistry
                for (callback in registry.callbacks) {
                    callback.cancel()
                }
            }

            10 -> {
                val wrapper = target as DialogWrapper
                wrapper.dismiss()
                wrapper.layout.disposeComposition()
            }

            11 -> {
                val list = target as MutableItemList
                // An empty list is left unchanged; otherwise each dispose removes only the first
                // item.
                if (!list.isEmpty()) {
                    list.removeFirst()
                }
            }

            12 -> {
                val vm = target as AuthViewModel
                // The observer is detached first, then every screen the view model returns is
                // marked DESTROYED.
                vm.lifecycle.removeObserver(vm.observer)
                for (screen in vm.screens()) {
                    screen.lifecycleState = Lifecycle.State.DESTROYED
                }
            }

            13 -> {
                val wrapper = target as PopupWrapper
                wrapper.dismiss()
                wrapper.layout.disposeComposition()
            }

            else -> {
                // For any other kind, the composition is disposed, the view-tree lifecycle owner
                // is cleared, and the view is removed from the window manager at once.
                val window = target as WindowWrapper
                window.disposeComposition()
                window.setViewTreeLifecycleOwner(null)
                val wm = window.windowManager
                wm.removeViewImmediate(window)
            }
        }
    }
}
