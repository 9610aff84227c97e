/*
 * Checks SingleLiveEvent with SingleEventObserver: a value goes to only one observer, a null is
 * not delivered, and a late observer gets nothing.
 */
package com.yandex.passport.internal.ui.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SingleLiveEventTest {

    private class Owner : LifecycleOwner {
        /**
         * createUnsafe skips LifecycleRegistry's main-thread checks.
         */
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun eachValueReachesOneObserverOnceAndNullIsDropped() {
        val event = SingleLiveEvent()
        // RESUMED makes the observers active, so setValue delivers right away.
        val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        val first = ArrayList<Any?>()
        val second = ArrayList<Any?>()
        event.observe(owner, SingleEventObserver { first.add(it) })
        event.observe(owner, SingleEventObserver { second.add(it) })

        event.setValue("error")
        event.setValue(null)
        // A new observer gets the last value replayed by LiveData, but it was already taken.
        val late = ArrayList<Any?>()
        event.observe(owner, SingleEventObserver { late.add(it) })

        // Adding the two lists together shows the value reached exactly one of the two observers.
        assertEquals(listOf("error"), first + second)
        assertEquals(emptyList<Any?>(), late)
        assertEquals("error", event.value)
    }
}
