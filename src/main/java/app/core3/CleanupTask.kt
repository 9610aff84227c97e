/*
 * Undoes a registration when a Compose disposable effect is disposed. dispose switches on kind and
 * casts first and second to the types that branch expects. The branches remove an entry from a
 * collection, lower a shared count and detach at zero, unregister callbacks or lifecycle
 * observers, hand a stored backup on and clear it, or push freeze and visibility limits onto an
 * item lifecycle registry.
 */
package app.core3

import android.content.Context
import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import feed.FreezeState
import feed.ItemLifecycle
import feed.ItemLifecycleRegistry

/**
 * kind picks the branch, and first and second are cast only inside that branch, so a payload of
 * the wrong type for its kind fails with a ClassCastException when dispose runs, not at
 * construction.
 */
class CleanupTask(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : DisposableEffectResult {
    override fun dispose() {
        val first = first
        val second = second

        when (kind) {
            0 -> (first as TransitionGroup).animations.remove(second as EmitChallengeEventContinuation)
            1 -> (first as AnimationTree).children.remove(second as AnimationTree)
            2 -> {
                // The holder's value may be null, and then kind 2 removes nothing.
                val listItem = (second as DeferredHolder).data.value as DeferredData?
                listItem?.let { (first as AnimationTree).animations.remove(it.animation) }
            }
            3 -> (first as AnimationTree).animations.remove(second as ChildAnimation)
            4 -> {
                val scrollListener = first as O.n0_2
                // t works as a shared count of users. With two registrations, the first dispose
                // leaves 1 and does nothing more. Only the second, reaching 0, passes the recycler
                // with null to both Q1 calls and removes listener u.
                scrollListener.t--
                if (scrollListener.t == 0) {
                    val recycler = second as View
                    Q1.E_2.l(recycler, null)
                    Q1.M_2.n(recycler, null)
                    recycler.removeOnAttachStateChangeListener(scrollListener.u)
                }
            }
            5 -> (first as S.f0_2).c.k(second)
            6 -> (first as Context).applicationContext.unregisterComponentCallbacks(second as T0.O_2)
            7 -> (first as Context).applicationContext.unregisterComponentCallbacks(second as T0.P_2)
            8 -> {
                val observer = second as S4.h_2
                (first as Lifecycle).removeObserver(observer)
            }
            9 -> {
                val existingBackup = (first as MutableState<M.m_2?>).value
                // Runs only while the state holds a value. Because the state is set to null
                // afterwards, a repeated dispose does nothing. When second is null the value is
                // still cleared, just not handed on.
                existingBackup?.let {
                    val backup = M.l_2(it)
                    val cleanup = second as M.k?
                    cleanup?.b(backup)
                    (first as MutableState<M.m_2?>).value = null
                }
            }
            10 -> (first as W.P0_2).c.remove(second as Function1<*, *>)
            11 -> (first as LifecycleOwner).lifecycle.removeObserver(second as S4.h_2)
            12 -> (first as LifecycleOwner).lifecycle.removeObserver(second as T3.c_2)
            13 -> {
                val observer = second as LifecycleObserver
                (first as Lifecycle).removeObserver(observer)
            }
            14 -> {
                // Kind 14 reads the freeze state at dispose time, not when the task was built.
                val freezeState = (second as State<FreezeState>).value
                (first as ItemLifecycleRegistry).applyFreezeState(freezeState)
            }
            else -> {
                // Every kind above 14 lands here.
                val visibleMailKeys = O7.a_2.k((second as MutableState<Set<ItemLifecycle>>).value)

                val observers = (first as ItemLifecycleRegistry).items()

                // Items that are not visible are held at STARTED at most.
                val unexposedObservers = observers.filter { it !in visibleMailKeys }
                for (observer in unexposedObservers) {
                    // coerceAtMost only lowers the state: CREATED stays CREATED, and RESUMED
                    // becomes STARTED.
                    val maxLifecycleState = observer.maxState.coerceAtMost(Lifecycle.State.STARTED)
                    observer.setMaxState(maxLifecycleState)
                }
                // Visible items are moved to RESUMED.
                val exposedObservers = observers.filter { it in visibleMailKeys }
                for (observer in exposedObservers) {
                    observer.setMaxState(Lifecycle.State.RESUMED)
                }
            }
        }
    }
}
