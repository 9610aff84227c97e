/*
 * Packs many small deferred actions into one Runnable: kind picks a branch, and target is cast to
 * the type that branch expects. A mismatched pair therefore throws ClassCastException only when
 * run. Most branches make a single call on the target, such as a back press, refresh, release or
 * stop. The longer branches do four things: build a typeface and metadata table from a font fetch
 * for a listener, fold queued keyboard requests into at most one input restart plus one show or
 * hide, file and flush a report, and deliver a pending result once.
 */
package com.yandex.passport.internal.ui.social

import android.os.HandlerThread
import android.os.Trace
import android.view.inputmethod.InputMethodManager
import androidx.work.CoroutineWorker
import actions.ExternalActionHandler
import buffers.LongArrayBuffer
import dispatch.ActionDispatcher
import fonts.FontRequestLoader
import fragments.BaseFragment
import host.HostCallbacks
import host.PendingTask
import host.ResourceHolder
import ime.ImeController
import input.FocusWatcher
import input.InputEventKind
import mapping.EntryPoints
import player.PlayerController
import player.StreamSession
import reports.PassportReporter
import reports.ReportTask
import results.PendingRegistration
import results.ResultDispatcher
import app.core4.SharedStateHolder
import streams.StreamWorker
import tasks.TaskScope
import tracing.TraceHelper
import typefaces.TypefaceFactory
import app.support.AppUtils
import v4.ImeSink
import com.yandex.passport.internal.ui.domik.extaction.DispatchingCallback
import com.yandex.passport.internal.widget.TemporaryErrorView
import io.appmetrica.analytics.impl.D2
import io.appmetrica.analytics.impl.e_2
import io.appmetrica.analytics.impl.q0_2
import io.appmetrica.analytics.impl.w1_2
import ru.yandex.video.ott.impl.OttTrackingReporterImpl
import ru.yandex.video.ott.ott.TimingsManager
import ru.yandex.video.player.impl.YandexPlayerImpl
import ru.yandex.video.player.impl.tracking.PlayerAliveStateLog
import ru.yandex.video.player.impl.utils.observable.StatefulProvider

class TaskRunnable(val kind: Int, val target: Any?) : Runnable
{
    override fun run() {
        when (kind) {
            // Both back-press kinds use ?., so nothing happens while the fragment has no host.
            0 -> {
                val fragment = target as SocialAuthFragment
                fragment.host?.onBackPressed()
            }
            1 -> {
                val fragment = target as ExternalAuthFragment
                fragment.host?.onBackPressed()
            }
            2 -> {
                (target as TemporaryErrorView).refresh()
            }
            3 -> {
                (target as HostCallbacks).invalidateMenu()
            }
            // The runnable is nulled only after it returns. A repeat run therefore does nothing,
            // while a runnable that throws stays set.
            4 -> {
                (target as PendingTask).let { pendingInsertTask ->
                    pendingInsertTask.runnable?.let {
                        it.run()
                        pendingInsertTask.runnable = null
                    }
                }
            }
            5 -> {
                ResourceHolder.release(target as ResourceHolder)
            }
            6 -> {
                TaskScope.release(target as TaskScope)
            }
            7 -> {
                (target as HandlerThread).quit()
            }
            8 -> {
                (target as StreamWorker).stop()
            }
            9 -> {
                val fontRequestLoader = target as FontRequestLoader
                // Without a listener there is nobody to notify, so the fetch is skipped. The check
                // holds the same lock used for every listener read below.
                synchronized(fontRequestLoader.lock) {
                    if (fontRequestLoader.listener == null) return
                }
                try {
                    val fontRequestResult = fontRequestLoader.fetchFonts()
                    val resultCode = fontRequestResult.resultCode
                    if (resultCode == 2) {
                        synchronized(fontRequestLoader.lock) {
                        }
                    }
                    // Every nonzero result code, 2 included, throws here and ends in the catch
                    // block below.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    // Each finally closes a trace section, whether or not the step inside it
                    // throws.
                    val metadata = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        TraceHelper.beginSection("TypefaceCompat.createFromFontInfo")
                        val typeface = try {
                            TypefaceFactory.impl.createFromFontInfo(fontRequestLoader.context,
                                arrayOf(fontRequestResult), 0)
                        } finally {
                            Trace.endSection()
                        }
                        val fontFileBuffer = EntryPoints.mapFile(fontRequestLoader.context,
                            fontRequestResult.uri)
                        // A missing file buffer or typeface becomes an exception, so it is
                        // reported through onError like any other failure.
                        if (fontFileBuffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        Trace.beginSection("EmojiCompat.MetadataRepo.create")
                        try {
                            SharedStateHolder(typeface, AppUtils.readMetadataTable(fontFileBuffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }

                    // The lock is not held during the fetch, so the listener is read again here
                    // before onEvent.
                    synchronized(fontRequestLoader.lock) {
                        val listener = fontRequestLoader.listener
                        if (listener != null) {
                            listener.onEvent(metadata)
                        }
                    }
                    fontRequestLoader.finish()
                } catch (e: Throwable) {
                    // Any Throwable from the steps above, including one thrown by onEvent, is
                    // passed to onError. finish then runs on this path just as on the success
                    // path.
                    synchronized(fontRequestLoader.lock) {
                        val listener = fontRequestLoader.listener
                        if (listener != null) {
                            listener.onError(e)
                        }
                    }
                    fontRequestLoader.finish()
                }
            }
            // The handler's dispatcher must be an ActionDispatcher, or the cast throws.
            10 -> {
                val externalActionHandler = target as ExternalActionHandler
                val actionDispatcher = externalActionHandler.dispatcher as ActionDispatcher
                actionDispatcher.dispatch(DispatchingCallback(12, externalActionHandler))
            }
            11 -> {
                val filterDispatcher = target as FocusWatcher
                filterDispatcher.pendingRunnable = null
                val pendingInputs = filterDispatcher.pendingInputs
                val view = filterDispatcher.view
                // An unfocused view still has its queue processed when no other text editor holds
                // focus.
                if (!view.isFocused) {
                    // another text editor holds the focus: drop the queued requests
                    val focusedView = view.rootView.findFocus()
                    if (focusedView != null && focusedView.onCheckIsTextEditor()) {
                        pendingInputs.clear()
                        return
                    }
                }
                val pendingEvents = pendingInputs.items
                val entries = pendingInputs.count
                // Both flags start null, meaning no request. A flag still null after the loop
                // causes no IME call.
                var restartInput: Boolean? = null
                var showKeyboard: Boolean? = null
                // Requests fold in queue order, later ones overriding earlier ones. Ordinal 0 sets
                // both flags true and 1 sets both false. 2 and 3 set showKeyboard only while
                // restartInput is not false. Example: [0, 1] ends with both false, and [1, 2] also
                // leaves both false because the 2 is ignored.
                for (index in 0 until entries) {
                    val event = pendingEvents[index] as InputEventKind
                    when (event.ordinal) {
                        0 -> {
                            restartInput = true
                            showKeyboard = restartInput
                        }
                        1 -> {
                            restartInput = false
                            showKeyboard = restartInput
                        }
                        2, 3 -> {
                            if (restartInput != false) {
                                showKeyboard = event == InputEventKind.ShowKeyboard
                            }
                        }
                    }
                }
                // The queue is cleared on both the early-return path and here, so each request is
                // handled once.
                pendingInputs.clear()
                val softKeyboardController = filterDispatcher.keyboard
                // A true restart comes before the show or hide call and a false one after it. Only
                // one of the two restart calls can run.
                if (restartInput == true) {
                    val inputMethodManager =
                        softKeyboardController.inputManager.value as InputMethodManager
                    inputMethodManager.restartInput(softKeyboardController.view)
                }
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        ((softKeyboardController.sink as ImeSink).controller as ImeController).showSoftInput()
                    } else {
                        ((softKeyboardController.sink as ImeSink).controller as ImeController).hideSoftInput()
                    }
                }
                if (restartInput == false) {
                    val inputMethodManager2 =
                        softKeyboardController.inputManager.value as InputMethodManager
                    inputMethodManager2.restartInput(softKeyboardController.view)
                }
            }
            12 -> {
                D2.a(target as D2)
            }
            13 -> {
                (target as e_2).a()
            }
            14 -> {
                (target as q0_2).n()
            }
            15 -> {
                (target as w1_2).e()
            }
            16 -> {
                w1_2.a(target as Array<Any?>)
            }
            17 -> {
                (target as BaseFragment).apply {
                    // restore gets the saved bundle and savedState is then nulled, so a second run
                    // passes null to restore.
                    val bundle = this.savedState
                    components.stateHelper.restore(bundle)
                    this.savedState = null
                }
            }
            18 -> {
                (target as LongArrayBuffer).compact()
            }
            19 -> {
                val passportReporter = target as PassportReporter
                // The same report data goes to both report and ReportTask, and flush is called
                // straight after in this run.
                val requestScope = passportReporter.createReportData()
                passportReporter.report(
                    requestScope,
                    1028,
                    ReportTask(
                        requestScope,
                        4
                    )
                )
                passportReporter.flusher.flush()
            }
            20 -> {
                val coroutineWorker = target as CoroutineWorker
                if (coroutineWorker.f.a is A3.a_2) {
                    coroutineWorker.e.a(null)
                }
            }
            21 -> {
                StatefulProvider.a(target as StatefulProvider)
            }
            22 -> {
                val reg = target as PendingRegistration
                // done makes delivery one-shot. The first run notifies the listener if present,
                // removes this registration from its owner's pending collection and sets done.
                // done is set last, so a throwing onResult leaves it false and the registration
                // still pending.
                if (!reg.done){
                    reg.listener?.onResult(reg.value)
                    reg.owner.pending.remove(reg)
                    reg.done = true
                }
            }
            23 -> {
                (target as ResultDispatcher).onResult(null)
            }
            24 -> {
                (target as PlayerController).setActive(false)
            }
            25 -> {
                (target as StreamSession).stop()
            }
            26 -> {
                OttTrackingReporterImpl.b(target as OttTrackingReporterImpl)
            }
            27 -> {
                TimingsManager.PlayerObserverImpl.a(target as TimingsManager.PlayerObserverImpl)
            }
            28 -> {
                YandexPlayerImpl.c(target as YandexPlayerImpl)
            }
            else -> {
                // Every kind without its own branch, including negative values and anything above
                // 28, reaches this call, so target must then be a PlayerAliveStateLog.
                PlayerAliveStateLog.a(target as PlayerAliveStateLog)
            }
        }
    }
}
