package com.yandex.passport.sloth.ui

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.sloth.ui.dependencies.ProgressListener
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies
import com.yandex.passport.sloth.ui.string.SlothStringProvider
import com.yandex.passport.sloth.ui.webview.SlothWebViewController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One sloth screen, built from its activity's [dependencies]: it lives as long as the activity
 * (its lifecycle follows the activity's), runs the screen's coroutines ([launch]) and hands the
 * screen's ending wishes (1 back, 2 cancel) to [wishConsumer].
 */
class SlothPresenter(
    val dependencies: SlothDependencies,
    val wishConsumer: ProgressListener,
) : LifecycleOwner {

    val activity: Activity get() = dependencies.activity

    val stringRepository: SlothStringProvider get() = dependencies.stringRepository

    val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    /** The screen's placeholder layout (progress, error message, retry), built on first use. */
    internal val ui by lazy { SlothLayoutView(activity, stringRepository, dependencies.slothUiSettings) }

    /** Ends the screen with a wish code. */
    val resultListener = ResultListener { code -> wishConsumer.onProgress(code) }

    val resultCallback: ResultListener get() = resultListener

    /** The web view's error screen: its actions end the screen the same way. */
    val errorController = SlothWebViewController { action -> resultListener.onResult(action) }

    /** The session's side of the screen (where the screen's events go), null until [handle]. */
    var interactor: UiState? = null
        private set

    init {
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(
            LifecycleEventObserver { _, event -> lifecycleRegistry.handleLifecycleEvent(event) }
        )
    }

    /** Takes the started session's side of the screen. */
    fun handle(data: SlothUiData) {
        interactor = data.interactor
    }

    /** Runs [block] for as long as the screen lives. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(block = block)

    fun interface ResultListener {
        fun onResult(code: Int)
    }
}
