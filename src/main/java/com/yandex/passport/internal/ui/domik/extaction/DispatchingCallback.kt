/*
 * DispatchingCallback routes many unrelated callback interfaces through one object, choosing
 * behaviour from the integer kind and casting the stored target to whatever type that branch
 * expects. Each override either switches on kind or ignores it, then delegates to the target. The
 * branches cover edits to an Editable, activity results for cookie login, router closing, TV login
 * and phone number hints, SQLite transactions that read or purge logged events, and fan-out of
 * player events to a listener. Calls share no state beyond the immutable kind and target. If kind
 * and target do not match, the cast fails with ClassCastException.
 */
package com.yandex.passport.internal.ui.domik.extaction

import Na.h_2
import T2.D_2
import android.app.Activity
import android.app.usage.UsageStatsManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.util.Log
import androidx.lifecycle.d0_2
import com.google.android.exoplayer2.trackselection.B_2
import com.google.android.exoplayer2.video.G_2
import com.google.firebase.messaging.p_2
import com.yandex.passport.R
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.analytics.StatefulEvent
import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.ui.DomikError
import com.yandex.passport.internal.ui.base.FragmentSwitch
import com.yandex.passport.internal.ui.domik.AuthBySmsTrack
import com.yandex.passport.internal.ui.domik.DomikRequest
import com.yandex.passport.internal.ui.domik.FinishRegistrationActivities
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import com.yandex.passport.internal.ui.social.gimap.GimapFragment
import com.yandex.passport.internal.ui.tv.TvAuthFragment
import com.yandex.passport.internal.usecase.authorize.CookieParams
import com.yandex.passport.internal.widget.ConfirmationCodeInput
import com.yandex.passport.legacy.task.TaskCallback
import com.yandex.passport.sloth.ShowPhoneNumber
import com.yandex.passport.sloth.ui.SlothPresenter
import h6.k
import io.appmetrica.analytics.MviConfig
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.B2_2
import io.appmetrica.analytics.impl.He_2
import io.appmetrica.analytics.impl.b3_2
import io.appmetrica.analytics.impl.jk
import io.appmetrica.analytics.impl.o6_2
import io.appmetrica.analytics.rtmwrapper.internal.RtmServiceReporter
import java.util.ArrayList
import java.util.EnumSet
import java.util.HashMap
import kotlinx.coroutines.launch
import m2.T_2
import m6.B0_2
import m6.j0_2
import app.passport.y_2

/**
 * A single callback object whose behaviour is selected by [kind].
 */
class DispatchingCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : g.b_2, TaskCallback, i8.e_2, i8.d_2, j6.b_2,
    h9.d_2, RtmServiceReporter, Ya.a_2, FunctionWithThrowable, ActivationBarrierCallback,
    M1.b_2, P8.e_2, u7.l_2 {

    /**
     * Kind 2 re-checks the Gimap form so its next button tracks validity. Every other kind treats
     * target as a ConfirmationCodeInput and notifies its listeners.
     */
    override fun b(o: Any?) {
        // The cast only checks the argument's type, and null passes it; the Editable is not read
        // afterwards.
        o as Editable?
        when (kind) {
            2 -> {
                val fragment = target as GimapFragment
                fragment.nextButton.isEnabled = fragment.isFormValid()
            }

            else -> {
                val input = target as ConfirmationCodeInput
                input.invalidate()
                val code: String = input.code
                // Every holder's fragment gets onCodeChanged. onCodeComplete is called before it
                // only when the code length equals codeLength, for example codeLength 6 with code
                // "123456".
                for (fragmentHolder in input.codeListeners) {
                    val fragment = fragmentHolder.domikFragment
                    // This depends only on the input, so it has the same value on every pass of
                    // the loop.
                    val complete = code.length == input.codeLength
                    if (complete) {
                        fragment.onCodeComplete()
                    }
                    fragment.onCodeChanged()
                }
            }
        }
    }

    /**
     * The result's field a is compared against result codes, and b is read as the returned Intent.
     * Kind selects which screen consumes the result.
     */
    override fun e(o: Any?) {
        when (kind) {
            0 -> {
                val amResult = o as g.a_2
                val fragment = target as AuthByCookieFragment

                // Only RESULT_OK and RESULT_CANCELED are handled; any other code is ignored
                // without reporting.
                when (amResult.a) {
                    Activity.RESULT_OK -> {
                        val webView = amResult.b
                        // When the data or its extras are missing, the code reports the stack
                        // trace with success "0", stores a DomikError on the common view model and
                        // pops back. It returns early so no authorization starts.
                        if (webView == null || webView.getExtras() == null) {
                            val e = Exception("no cookie has returned from webview")
                            fragment.statefulReporter.reportScreenEventWithParams(
                                24,
                                17,
                                E.f_2<String, String>(0).apply {
                                    put("error", Log.getStackTraceString(e))
                                    put("success", "0")
                                }
                            )
                            val commonViewModel = fragment.commonViewModel
                            commonViewModel.error = DomikError("Session not valid", e)
                            commonViewModel.showFragmentEvent.h(FragmentSwitch(null, "pop_back", false, 1))
                            return
                        }

                        // Extras that lack a "webview-result" parcelable throw
                        // IllegalStateException instead of taking the pop-back path above.
                        val cookie = webView
                            .getParcelableExtra<Parcelable>("webview-result")
                            ?.let { it as Cookie }
                            ?: throw IllegalStateException("webview-result is missing")
                        // The cookie is merged into the Bundle from Y() under "passport-cookie"
                        // before any reporting or authorization.
                        fragment.Y().apply {
                            putAll(
                                Bundle().apply {
                                    putParcelable("passport-cookie", cookie)
                                }
                            )
                        }
                        fragment.statefulReporter.reportScreenEventWithParams(
                            24,
                            17,
                            E.f_2<String, String>(0).apply {
                                put("success", "1")
                            }
                        )

                        val viewModel = fragment.viewModel as AuthByCookieViewModel
                        val track = fragment.currentTrack as AuthBySmsTrack?
                        viewModel.progressEvent.h(true)
                        // The progress flag is raised before launch, and the work runs on the io
                        // dispatcher taken from coroutineDispatchers.
                        d0_2.i(viewModel).launch(
                            (viewModel.coroutineDispatchers as CoroutineDispatchersImpl).io
                        ) {
                            // On success the code reports authSuccess and finishes auth with the
                            // account and an empty activity set; progress is not cleared on this
                            // path. On failure it clears progress, converts the error, publishes
                            // it and reports it.
                            viewModel.authorizeByCookieUseCase.c1(
                                CookieParams(cookie, AnalyticsFromValue.DEFAULT, track?.userIdentifier, 0L)
                            ).onSuccess { account ->
                                val masterAccount = account as ParcelableAccount
                                viewModel.authReporter.reportEvent(StatefulEvent.authSuccess)
                                val activities = EnumSet.noneOf(FinishRegistrationActivities::class.java)
                                viewModel.domikRouter.finishAuth(
                                    track,
                                    DomikRequest(masterAccount, null, 3, null, null, activities)
                                )
                            }.onFailure { error ->
                                viewModel.progressEvent.h(false)
                                val domikError = viewModel.errors.toDomikError(error)
                                viewModel.errorEvent.h(domikError)
                                viewModel.errorReporter.reportError(domikError)
                            }
                        }
                    }

                    // A cancelled web view pops back without setting an error.
                    Activity.RESULT_CANCELED -> {
                        fragment.statefulReporter.reportScreenEvent(24, 19)
                        fragment.commonViewModel.showFragmentEvent.h(FragmentSwitch(null, "pop_back", false, 1))
                    }

                    else -> {}
                }
            }

            // Kind 1 forwards the result code from result.a.b and the data to the router activity,
            // then finishes it.
            1 -> {
                val result = o as K4.a_2
                val activity = target as GlobalRouterActivity
                activity.setResult(result.a.b, result.b)
                activity.finish()
                // The smooth-close animation is applied only after finish(), and only when
                // shouldSmoothClose allows it.
                if (activity.shouldSmoothClose()) {
                    val overrideTransition = R.anim.passport_smooth_close
                    // From API 34 the transition goes through Y.m_2.p. Older versions call
                    // overridePendingTransition with no enter animation and the close animation as
                    // exit.
                    if (Build.VERSION.SDK_INT >= 34) {
                        Y.m_2.p(activity, overrideTransition)
                    } else {
                        activity.overridePendingTransition(0, overrideTransition)
                    }
                }
            }

            // Kind 3 handles four result codes for the TV login screen; other codes are ignored.
            3 -> {
                val result = o as g.a_2
                val fragment = target as TvAuthFragment
                val data = result.b
                when (result.a) {
                    Activity.RESULT_OK -> {
                        // Missing data tracks ERROR with empty params and emits an error event
                        // rather than throwing.
                        if (data == null || data.getExtras() == null) {
                            val eventReporter = fragment.eventReporter
                            val errorType = AnalyticsEvent.ERROR
                            val params = E.f_2<String, String>(0)
                            eventReporter.analyticsTracker.trackEvent(errorType, params)

                            fragment.viewModel.errorEvent.h(
                                DomikError(
                                    "unknown error",
                                    Exception("no cookie has returned from webview")
                                )
                            )
                        } else {
                            val cookie = data
                                .getParcelableExtra<Parcelable>("webview-result")
                                ?.let { it as Cookie }
                                ?: throw IllegalStateException("webview-result is missing")
                            // A null f throws IllegalStateException, so the SUCCESS event and
                            // authorization below never run in that case.
                            fragment.f?.apply {
                                putAll(
                                    Bundle().apply {
                                        putParcelable("passport-cookie", cookie)
                                    }
                                )
                            } ?: throw IllegalStateException("Required value was null.")
                            val eventReporter = fragment.eventReporter
                            val successType = AnalyticsEvent.SUCCESS
                            val successParams = E.f_2<String, String>(0)
                            eventReporter.analyticsTracker.trackEvent(successType, successParams)
                            // Authorization starts only after the cookie is stored and SUCCESS is
                            // tracked.
                            fragment.viewModel.authorizeByCookie(cookie)
                        }
                    }

                    // Code 5 acts only when canFinishWithResult is true. It then passes 5 and the
                    // same data to X().setResult and calls finish.
                    5 -> {
                        if (fragment.canFinishWithResult) {
                            val eventReporter = fragment.eventReporter
                            val errorType = AnalyticsEvent.ERROR
                            val params = E.f_2<String, String>(0)
                            eventReporter.analyticsTracker.trackEvent(errorType, params)
                            fragment.X().setResult(5, data)
                            fragment.X().finish()
                        }
                    }

                    // Cancellation tracks CANCEL and emits the "fake.user.cancelled" error, so the
                    // outcome flows through the view model's error handling instead of finishing.
                    Activity.RESULT_CANCELED -> {
                        val eventReporter = fragment.eventReporter
                        val cancelType = AnalyticsEvent.CANCEL
                        val cancelParams = E.f_2<String, String>(0)
                        eventReporter.analyticsTracker.trackEvent(cancelType, cancelParams)
                        fragment.viewModel.errorEvent.h(DomikError("fake.user.cancelled"))
                    }

                    // Code 4 tracks CANCEL like cancellation, but finishes with result 4 and no
                    // data.
                    4 -> {
                        val eventReporter = fragment.eventReporter
                        val cancelType = AnalyticsEvent.CANCEL
                        val cancelParams = E.f_2<String, String>(0)
                        eventReporter.analyticsTracker.trackEvent(cancelType, cancelParams)
                        fragment.X().setResult(4)
                        fragment.X().finish()
                    }

                    else -> {}
                }
            }

            else -> {
                // Remaining kinds turn a phone number hint result into a string for the presenter.
                // Any exception while extracting the number makes the presenter emit null instead,
                // so it receives either the number or null.
                val result = o as g.a_2
                val presenter = target as SlothPresenter
                try {
                    val number = z7.i_2.c(presenter.activity).c(result.b)
                    presenter.launch {
                        presenter.emitStringCoroutine(number)
                    }
                } catch (e: Exception) {
                    // The log call runs only when the isEnabled check passes; the null is emitted
                    // either way.
                    if (R4.a_2.a.isEnabled()) {
                        R4.a_2.b(4, null, "Phone Number Hint launcher failed", e)
                    }
                    presenter.launch {
                        presenter.emitNullCoroutine()
                    }
                }
            }
        }
    }

    /**
     * Kinds 9 to 11 each open a transaction on the database from a(). They mark it successful only
     * just before returning, so an exception rolls it back when endTransaction runs in finally.
     */
    override fun execute(): Any? {
        when (kind) {
            9 -> {
                val store = target as i6.i_2
                val builder = p_2()
                builder.b = null
                builder.c = ArrayList()
                builder.d = null
                // The builder's fields are reset before use. Rows from the query are handed,
                // together with the map and this builder, to the callback object built below.
                builder.a = ""
                val map = HashMap<Any?, Any?>()
                val database = store.a()
                database.beginTransaction()
                try {
                    val metrics = i6.i_2.r(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        androidx.car.app.utils.a_2(store, map, builder, 8)
                    ) as e6.a_2
                    database.setTransactionSuccessful()
                    return metrics
                } finally {
                    database.endTransaction()
                }
            }
            10 -> {
                val store = target as i6.i_2
                // The cutoff is b.getTime() minus d.d. For example, 1,000,000 minus 600,000 gives
                // 400,000, so rows with timestamp_ms below 400,000 are counted and deleted.
                val expiredTimestamp = store.b.getTime() - store.d.d
                val database = store.a()
                database.beginTransaction()
                try {
                    val selection = "timestamp_ms < ?"
                    val args = arrayOf(expiredTimestamp.toString())
                    // Counts per transport_name are recorded as MESSAGE_TOO_OLD drops before
                    // deleting. The query and delete share selection and args, so they cover the
                    // same rows within the transaction.
                    database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE $selection GROUP BY transport_name",
                        args
                    ).use { cursor ->
                        while (cursor.moveToNext()) {
                            val expiredCount = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.k(expiredCount, e6.c_2.MESSAGE_TOO_OLD, transportName)
                        }
                    }

                    // The number of deleted rows becomes the return value.
                    val deletedCount = database.delete("events", selection, args)
                    database.setTransactionSuccessful()
                    return deletedCount
                } finally {
                    database.endTransaction()
                }
            }
            11 -> {
                // Kind 11 clears every dropped-event row and stamps last_metrics_upload_ms with
                // b.getTime(). The transaction commits both statements together or neither.
                val database = (target as k).i as i6.i_2
                val db = database.a()
                db.beginTransaction()
                try {
                    db.compileStatement("DELETE FROM log_event_dropped").execute()
                    db.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + database.b.getTime()
                    ).execute()
                    db.setTransactionSuccessful()
                    return null
                } finally {
                    db.endTransaction()
                }
            }
            else -> {
                // The fallback branch runs without a transaction. It loads messages through c and
                // passes each one to flusher.c.a with 1 and false.
                val flusher = target as h6.m_2
                val messages = (flusher.b as i6.i_2).c(com.yandex.pulse.mvi.i_2(13)) as Iterable<b6.i_2>
                for (message in messages) {
                    flusher.c.a(message, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Both input and kind are ignored, and target is returned as is.
     */
    override fun g(input: h_2): Any? {
        return target
    }

    /**
     * Kind is ignored; the target is always cast to OptionalMetricsProvider.
     */
    override fun get(): Any? {
        return He_2.a(target as MviConfig.OptionalMetricsProvider)
    }

    /**
     * Kinds 21 to 28 pick the listener callback and the target's type; any other kind is treated
     * as a video size change. Kinds 24 and 25 both call onCues, but with different argument types.
     */
    override fun invoke(playerListener: Any?) {
        val listener = playerListener as B0_2
        when (kind) {
            21 -> listener.onMediaMetadataChanged(target as j0_2)
            22 -> listener.onAudioAttributesChanged(target as o6.e_2)
            23 -> listener.onTrackSelectionParametersChanged(target as B_2)
            24 -> listener.onCues(target as List<Nothing>)
            25 -> listener.onCues(target as com.google.android.exoplayer2.text.c_2)
            // This passes the g0 field reached through the target's a, not the target itself.
            26 -> listener.onMediaMetadataChanged((target as m6.E_2).a.g0)
            27 -> listener.onMetadata(target as J6.c_2)
            28 -> listener.onDeviceInfoChanged(target as m6.l_2)
            else -> listener.onVideoSizeChanged(target as G_2)
        }
    }

    override fun onCancel() {
        (target as T_2).a()
    }

    /**
     * The failure is logged only if the isEnabled check passes. The callback then always receives
     * null, so callers see no number.
     */
    override fun onFailure(exception: Exception) {
        val callback = target as ShowPhoneNumber
        if (R4.a_2.a.isEnabled()) {
            R4.a_2.b(4, null, "Phone Number Hint failure", exception)
        }
        callback.callback.invoke(null)
    }

    override fun onSuccess(input: Any?) {
        (target as D_2).invoke(input)
    }

    override fun onWaitFinished() {
        o6_2.a(target as o6_2)
    }

    override fun reportData(type: Int, data: Bundle?) {
        (target as jk).reportData(type, data)
    }

    /**
     * Kind 17 passes the target and a UsageStatsManager to b3_2.b. Other kinds only type-check the
     * input, allowing null, and return target.
     */
    override fun apply(input: Any?): Any? {
        if (kind != 17) {
            input as u7.c_2?
            return target as y_2
        }
        return b3_2.b(target as B2_2, input as UsageStatsManager)
    }
}
