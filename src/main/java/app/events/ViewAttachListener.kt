/*
 * Runs one of three behaviors on a view's attach or detach, chosen by kind. Kind 0 creates a
 * recomposer on attach and stores it in a shared ObjectRef. Kind 1 cancels a composition job on
 * detach. Any other kind moves a fragment's state manager to its expected state on attach and runs
 * pending effects for its container.
 */
package app.events

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.composition.CompositionJob
import app.errors.Errors
import app.fragments.EffectsController
import app.fragments.FragmentInflaterFactory
import app.fragments.FragmentStateManager
import kotlin.jvm.internal.Ref

class ViewAttachListener : View.OnAttachStateChangeListener {

    @JvmField val kind: Int
    @JvmField val view: Any?
    @JvmField val extra: Any?

    constructor(kind: Int, view: View, extra: Any?) {
        this.kind = kind
        this.view = view
        this.extra = extra
    }

    /**
     * In this constructor, view holds the state manager and extra holds the factory, and the kind
     * is 2.
     */
    constructor(factory: FragmentInflaterFactory, stateManager: FragmentStateManager) {
        kind = 2
        extra = factory
        view = stateManager
    }

    private fun handleAttach(view: View) {}

    private fun handleDetach(view: View) {}

    private fun handleRelease(view: View) {}

    /**
     * Uses the stored view field, not the view passed in, to decide which object to act on.
     */
    override fun onViewAttachedToWindow(_view: View) {
        when (kind) {
            0 -> {
                val owner = view as ComposeHostView
                val lifecycleOwner = owner.findViewTreeLifecycleOwner()
                if (lifecycleOwner == null) {
                    Errors.throwIllegalState("View tree for $owner has no ViewTreeLifecycleOwner")
                }
                val recomposer = WindowRecomposers.create(owner, lifecycleOwner.lifecycle)
                (extra as Ref.ObjectRef<Any?>).element = recomposer
                // The listener is removed right after the first attach, so the recomposer is
                // created only once.
                owner.removeOnAttachStateChangeListener(this)
            }
            1 -> {}
            else -> {
                // Pending effects run only after the state manager has reached its expected state,
                // using the container that holds the fragment's root view.
                val child = view as FragmentStateManager
                child.moveToExpectedState()
                EffectsController.getOrCreate(
                    child.fragment.rootView.parent as ViewGroup,
                    (extra as FragmentInflaterFactory).fragmentManager
                ).executePending()
            }
        }
    }

    /**
     * Only kind 1 acts on detach; every other kind ignores it.
     */
    override fun onViewDetachedFromWindow(_view: View) {
        when (kind) {
            0 -> {}
            // The listener unregisters itself before cancelling the job, so a second detach cannot
            // cancel it again.
            1 -> {
                (view as View).removeOnAttachStateChangeListener(this)
                (extra as CompositionJob).cancel()
            }
            else -> return
        }
    }
}
