package com.yandex.passport.internal.ui.base

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.yandex.passport.internal.ui.util.ProgressNotifier
import com.yandex.passport.internal.ui.util.SingleLiveEvent

/**
 * Base of the legacy sign-in screens' view models (the domik and mail ones, some named ...Fragment):
 * [errors] delivers each DomikError once to the screen's fragment (a PassportBaseFragment), [loading]
 * its progress flag; the fragment saves and restores the model's state with its own.
 */
open class BaseViewModel : ViewModel() {

    val errors = SingleLiveEvent()

    val loading = ProgressNotifier()

    private val interactions = ArrayList<Any>()

    open fun setLoading(isLoading: Boolean) {
        loading.postValue(isLoading)
    }

    open fun saveState(outState: Bundle) {
    }

    open fun restoreState(savedInstanceState: Bundle) {
    }

    /** Keeps an interaction (an AbstractInteraction) for the model's lifetime. */
    fun <T : Any> register(interaction: T): T {
        interactions.add(interaction)
        return interaction
    }
}
