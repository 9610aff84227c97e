/*
 * Runs one of twenty-six unrelated jobs, chosen by an integer code, on up to three objects held as
 * untyped fields. Callers either use the primary constructor with an explicit code or one of two
 * secondary constructors that fix the code at 9 or 11. When the runnable is executed, run()
 * branches on that code, casts target, arg and extra to the types that branch expects, and
 * forwards them to player listeners, car-host callbacks, analytics reporters, account-library
 * setup, web-view handlers or fragment animation helpers. No state is shared between branches;
 * each one reads only its own three objects.
 */
package app.dispatch

import Q8.G_2
import Q8.K_2
import Sd.P_2
import Sd.d0_2
import U6.A_2
import U6.H_2
import U6.I_2
import U6.v_2
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View
import android.webkit.WebView
import androidx.car.app.IOnDoneCallback
import androidx.lifecycle.p_2
import androidx.lifecycle.q_2
import app.model3.SheetDefinition
import auth.webview.BrowserViewModel
import auth.webview.WebViewViewModel
import com.google.android.exoplayer2.video.E_2
import com.yandex.cloud.video.player.impl.domain.runner.PlayerThreadRunnerImpl
import com.yandex.passport.R_2
import com.yandex.passport.internal.analytics.y_2
import com.yandex.passport.internal.core.announcing.AccountsChangedReceiver
import com.yandex.passport.internal.provider.InternalProvider
import com.yandex.passport.internal.r_2
import com.yandex.passport.internal.t_2
import com.yandex.passport.internal.u_2
import com.yandex.passport.internal.x
import com.yandex.varioqub.config.impl.B_2
import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.IReporterYandex
import io.appmetrica.analytics.impl.Gc_2
import io.appmetrica.analytics.impl.P0_2
import io.appmetrica.analytics.impl.W_2
import io.appmetrica.analytics.impl.bk
import io.appmetrica.analytics.impl.w1_2
import io.appmetrica.analytics.plugins.PluginErrorDetails
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicReference
import m6.m0_2
import ru.yandex.team.app.clean.webview.ui.YTeamWebView
import ru.yandex.video.ott.ott.TrackSelectionManager
import ru.yandex.video.player.tracks.TrackFormat

/**
 * Runnable that performs one of several unrelated tasks, selected by [type],
 * on the objects it was created with.
 */
class MultiTaskRunnable(val target: Any?, val arg: Any?, val extra: Any?, val type: Int) : Runnable {

    /**
     * Builds the code-9 job: the web-view holder, callback and WebView become target, arg and
     * extra in that order, which is the order branch 9 casts them back in.
     */
    constructor(
        webViewHolder: com.yandex.passport.sloth.ui.webview.g_2,
        callback: wc.k,
        webView: WebView
    ) : this(webViewHolder, callback, webView, 9)

    /**
     * Builds the code-11 job; the third parameter is not stored, so branch 11 sees the scheduler
     * as target, the transport context as arg and the event as extra.
     */
    constructor(
        scheduler: g6.a_2,
        transportContext: b6.i_2,
        unused: V6.a_2,
        event: b6.h_2
    ) : this(scheduler, transportContext, event, 11)

    /**
     * Every branch casts the untyped fields without checks, so a code paired with objects of other
     * types fails with ClassCastException on the first cast.
     */
    override fun run() {
        // Any code outside 0 to 24, negative ones included, falls through to the else branch and
        // is treated as a track-format change.
        when (type) {
            0 -> {
                val countDownLatch = extra as CountDownLatch
                // The latch is passed along unchanged, so whatever waits on it depends on the
                // called helper counting it down.
                PlayerThreadRunnerImpl.a(target as AtomicReference<Any?>, arg as wc.a_2, countDownLatch)
            }
            1 -> {
                val listenerAndHandler = target as H_2
                // The window index and the second field of the listener-and-handler pair are
                // forwarded together with the load data to the downstream-format callback.
                val windowIndex = listenerAndHandler.a
                val loadData = extra as v_2
                (arg as I_2).onDownstreamFormatChanged(windowIndex, listenerAndHandler.b, loadData)
            }
            2 -> {
                val hostCall = arg as androidx.car.app.utils.b_2
                val lifecycle = target as q_2?
                try {
                    // The comparison relies on enum order, so any state at or after CREATED
                    // passes; a null lifecycle is treated like a state below CREATED and only logs
                    // a warning.
                    if (lifecycle != null && lifecycle.b().compareTo(p_2.CREATED) >= 0) {
                        hostCall.a()
                    } else {
                        Log.w("CarApp.Dispatch", "Lifecycle is not at least created when dispatching $hostCall")
                    }
                } catch (e: y.f_2) {
                    // The serialization failure is logged with extra as the call description and
                    // is not rethrown, so the dispatching thread keeps running.
                    Log.e("CarApp.Dispatch", "Serialization failure in " + (extra as String), e)
                }
            }
            3 -> {
                val callback = target as IOnDoneCallback
                val callName = arg as String
                val hostCall = extra as androidx.car.app.utils.b_2
                try {
                    // On success the result and call name are wrapped into a code-0 task that is
                    // dispatched under the label "<callName> onSuccess".
                    val result = hostCall.a()
                    androidx.car.app.utils.h_2.d(
                        "$callName onSuccess",
                        androidx.car.app.utils.a_2(callback, result, callName, 0)
                    )
                } catch (e: RuntimeException) {
                    // The failure is first reported to the host callback and then rethrown,
                    // wrapped, so the runtime error still surfaces on this thread.
                    androidx.car.app.utils.h_2.g(callback, callName, e)
                    throw RuntimeException(e)
                } catch (e2: y.f_2) {
                    // A serialization failure is only reported to the callback and does not
                    // propagate.
                    androidx.car.app.utils.h_2.g(callback, callName, e2)
                }
            }
            4 -> {
                val key = arg as String
                val value = extra as String
                // Delegates storing the key and value to the static helper on the target instance.
                B_2.a(target as B_2, key, value)
            }
            5 -> {
                val eventDispatcher = target as E_2
                val parse = u7.I_2.a
                val listener = eventDispatcher.b
                val format = arg as m6.T_2
                // Both overloads are called in order, the one without decoder details first, so a
                // listener overriding either one is notified.
                listener.onVideoInputFormatChanged(format)
                listener.onVideoInputFormatChanged(format, extra as q6.i_2)
            }
            6 -> {
                val intent = arg as Intent
                val completion = extra as i8.h_2
                val messagingService = target as com.google.firebase.messaging.g_2
                try {
                    // The completion is signalled in the finally block, so it is completed with
                    // null even when handling the intent throws.
                    messagingService.handleIntent(intent)
                } finally {
                    completion.b(null)
                }
            }
            7 -> {
                val properties = target as com.yandex.passport.internal.properties.o_2
                val context = arg as Context
                val reporter = extra as IReporterYandex
                // The credentials are looked up from the properties map and may be null; the
                // validator is built with them, the context and the reporter.
                val credentials = properties.a.get(com.yandex.passport.api.k.a) as com.yandex.passport.internal.credentials.e_2?
                val validator = x(context, reporter, credentials)
                val packageManager = validator.b
                val appContext = validator.a
                val packageName = validator.c
                com.yandex.passport.legacy.a_2.a("validateAndThrow: start")
                // Problems go into one of two lists: fatalErrors are thrown at the end in every
                // build, while errors are thrown only in debuggable builds.
                val fatalErrors = ArrayList<IllegalStateException>()
                val errors = ArrayList<IllegalStateException>()
                try {
                    validator.i(fatalErrors)
                    // The content authority must equal the prefix followed by the package name;
                    // with prefix "a." and package "b.c" the authority has to be "a.b.c".
                    if ((appContext.getString(R_2.string.passport_sync_adapter_prefix) + packageName) !=
                        appContext.getString(R_2.string.passport_sync_adapter_content_authority)
                    ) {
                        x.a("Invalid value in passport_sync_adapter_content_authority", fatalErrors)
                    }
                    validator.l(fatalErrors)
                    // 0x8000 equals 32768, so this holds exactly when that bit is set in the
                    // application flags, which the message reports as allowBackup being enabled.
                    if ((packageManager.getApplicationInfo(packageName, 0).flags and 0x8000) == 32768) {
                        x.a("allowBackup='true' is not allowed", fatalErrors)
                    }
                    validator.b(
                        errors,
                        "com.yandex.passport.internal.core.announcing.AccountsChangedReceiver",
                        "reaction to system events",
                        3,
                        true
                    )
                    // The same receiver is checked twice, once for each of two account-change
                    // actions, so each missing intent filter is recorded separately.
                    validator.c(
                        errors,
                        "com.yandex.passport.internal.core.announcing.AccountsChangedReceiver",
                        validator.g("android.accounts.LOGIN_ACCOUNTS_CHANGED", null, null),
                        3
                    )
                    validator.c(
                        errors,
                        "com.yandex.passport.internal.core.announcing.AccountsChangedReceiver",
                        validator.g("com.yandex.accounts.LOGIN_ACCOUNTS_CHANGED", null, null),
                        3
                    )
                    validator.m(errors)
                    validator.k(errors)
                    // The returned name is reused below to look up the service declaration and its
                    // metadata.
                    val syncServiceName = validator.b(
                        errors,
                        "com.yandex.passport.internal.core.sync.SyncService",
                        "accounts backup",
                        2,
                        false
                    )
                    // The sync service has to declare the contacts structure metadata.
                    var hasContactsMetadata = false
                    try {
                        // Flag 128 is PackageManager.GET_META_DATA, which is what makes
                        // serviceInfo.metaData available for the check below.
                        val serviceInfo = packageManager.getServiceInfo(syncServiceName, 128)
                        validator.e(errors, serviceInfo)
                        val metaData = serviceInfo.metaData
                        // Both a missing metadata bundle and a missing key leave the flag false; a
                        // NameNotFoundException also leaves it false, so an undeclared service
                        // yields the same error as missing metadata.
                        hasContactsMetadata = metaData != null && metaData.get("android.provider.CONTACTS_STRUCTURE") != null
                    } catch (e: PackageManager.NameNotFoundException) {
                    }
                    if (!hasContactsMetadata) {
                        x.a(
                            "Passport library verification error: There is no contacts metadata in BackupAccountsService declaration please copy \n<meta-data\nandroid:name=\"android.provider.CONTACTS_STRUCTURE\"\nandroid:resource=\"@xml/contacts\" />\nto declaration of com.yandex.auth.sync.BackupAccountsService in AndroidManifest.xml",
                            errors
                        )
                    }
                    validator.j(errors)
                    validator.d(errors)
                    // The check fires only when the package is absent from x.i and the validator's
                    // credential field equals x.h.
                    if (!x.i.contains(packageName) && x.h == validator.e) {
                        errors.add(IllegalStateException("Don't use credentials from the sample in your application"))
                    }
                } catch (e2: Exception) {
                    // Any exception thrown while validating is wrapped as one non-fatal error, so
                    // checks after the throwing one are skipped.
                    errors.add(IllegalStateException("Passport library verification error", e2))
                }
                validator.h(errors)
                validator.h(fatalErrors)
                // In debuggable builds every verification error is fatal.
                if ((appContext.applicationInfo.flags and 2) != 0) {
                    fatalErrors.addAll(errors)
                }
                com.yandex.passport.legacy.a_2.a("validateAndThrow: end: errorList.size()=${errors.size} fatalErrorList.size()=${fatalErrors.size}")
                // Only the first fatal error is thrown; the sizes of both lists appear only in the
                // log line above.
                if (fatalErrors.size > 0) {
                    throw fatalErrors[0]
                }
                // On success the try block returns from run(), so the code after it runs only when
                // an exception was caught and stored in error.
                val error = try {
                    val component = com.yandex.passport.internal.di.a_2.a()
                    val accountsRetriever = component.getAccountsRetriever()
                    val currentAccountAnalyticsHelper = component.getCurrentAccountAnalyticsHelper()
                    val accounts = accountsRetriever.a()
                    val experimentsUpdater = component.getExperimentsUpdater()
                    experimentsUpdater.a(1, com.yandex.passport.internal.g_2.c)
                    component.getFlagRepository().a()
                    currentAccountAnalyticsHelper.a(accounts)
                    // When this flag is true, the account-update call, notification setup and the
                    // first scheduled job are skipped, while the jobs below still run.
                    val disabled = component.getFlagRepository().b(com.yandex.passport.internal.flags.k.l) as Boolean
                    val globalScope = d0_2.a
                    if (!disabled) {
                        u_2.e(component, accounts)
                        if (R4.a_2.a.isEnabled()) {
                            R4.a_2.c(2, null, 8, "initNotifications working")
                        }
                        component.getPushSubscriptionScheduler().b
                        component.getCoroutineScopes()
                        Sd.E_2.A(globalScope, null, null, com.yandex.passport.internal.o_2(component, null), 3)
                        z5.m_2.p0(component.getProperties())
                    }
                    component.getCoroutineScopes()
                    // This job is the only one given the component's own dispatcher and start
                    // argument 2; the others pass null and 3.
                    Sd.E_2.A(
                        globalScope,
                        (component.getCoroutineDispatchers() as com.yandex.passport.common.coroutine.b_2).c,
                        null,
                        com.yandex.passport.internal.authsdk.b_2(component, null),
                        2
                    )
                    Sd.E_2.A(Sd.E_2.c(lc.k.a), null, null, t_2(component, null), 3)
                    val dispatcher = P_2.a
                    Sd.E_2.A(Sd.E_2.c(dispatcher), null, null, r_2(component, null), 3)
                    Sd.E_2.A(Sd.E_2.c(dispatcher), null, null, com.yandex.passport.internal.n_2(component, null), 3)
                    component.getCoroutineScopes()
                    Sd.E_2.A(globalScope, null, null, com.yandex.passport.internal.p_2(component, null), 3)
                    return
                } catch (e3: Exception) {
                    e3
                }
                // In this branch a setup failure is never thrown; it is always logged, and inside
                // the process where InternalProvider.d is true it is also offered to analytics.
                Log.e("throwIfDebug", "throwIfDebug: isInPassportProcess=" + InternalProvider.d, error)
                if (InternalProvider.d) {
                    try {
                        // The global component is read directly and may be null here, unlike the
                        // accessor used above.
                        val globalComponent = com.yandex.passport.internal.di.a_2.a
                        if (globalComponent != null) {
                            val analyticsTrackerWrapper = globalComponent.getAnalyticsTrackerWrapper()
                            if (analyticsTrackerWrapper != null) {
                                // Reporting to analytics ends the branch; the "very wrong" log is
                                // reached only when the component or tracker is null or when
                                // reporting itself throws.
                                analyticsTrackerWrapper.d(y_2.a, error)
                                return
                            }
                        }
                        Log.e("throwIfDebug", "throwIfDebug: something very wrong just happened")
                    } catch (e4: Exception) {
                        Log.e("throwIfDebug", "throwIfDebug: something very wrong just happened", e4)
                    }
                }
            }
            8 -> {
                val intent = target as Intent
                val context = arg as Context
                val pendingResult = extra as BroadcastReceiver.PendingResult
                val companion = AccountsChangedReceiver.a
                // pendingResult.finish() sits in the finally block, so the broadcast is completed
                // even when the component lookup or the announcement handling throws.
                try {
                    val component = com.yandex.passport.internal.di.a_2.a()
                    val announcingHelper = component.getAnnouncingHelper()
                    val announcementReporter = component.getAnnouncementReporter()
                    val accountsBackuper = component.getAccountsBackuper()
                    val accountsChangesAnnouncer = component.getAccountsChangesAnnouncer()
                    val announcement = announcingHelper.a(intent)
                    if (announcement == null) {
                        com.yandex.passport.legacy.a_2.a("onReceive: can't get announcement from intent")
                    } else {
                        com.yandex.passport.legacy.a_2.a("onReceive: received $announcement")
                        // Every parsed announcement is reported before the sender check, including
                        // ones this app sent itself.
                        announcementReporter.y1(announcement)
                        // An announcement whose sender equals this app's package is ignored, so
                        // the app does not react to its own broadcast.
                        if (TextUtils.equals(announcement.c, context.getPackageName())) {
                            com.yandex.passport.legacy.a_2.a("onReceive: ignored because sent by me")
                        } else {
                            // For broadcasts from other senders the accounts are backed up and the
                            // change is announced onward with argument true.
                            accountsBackuper.d("android.accounts.LOGIN_ACCOUNTS_CHANGED")
                            accountsChangesAnnouncer.a(true)
                        }
                    }
                } catch (e5: Exception) {
                    com.yandex.passport.legacy.a_2.e(e5)
                } finally {
                    pendingResult.finish()
                }
            }
            9 -> {
                val webViewHolder = target as com.yandex.passport.sloth.ui.webview.g_2
                val callback = arg as wc.k
                val webView = extra as WebView
                // The callback runs only while the holder's lifecycle state is not DESTROYED, so a
                // destroyed screen never receives the WebView.
                if (webViewHolder.b.d != p_2.DESTROYED) {
                    callback.invoke(webView)
                }
            }
            10 -> {
                val holder = (target as d7.e_2).c
                val text = arg as String?
                val owner = holder.b as d7.o_2
                // The text is assigned before the entry is checked, so owner.c is updated even
                // when there is no entry to cache.
                owner.c = text
                val item = extra as d7.d_2
                val entry = item.h()
                val state = owner.d
                // A non-null entry is stored in the cache under the item's key and sets state.v;
                // state.u() then runs in both cases.
                if (entry != null) {
                    val cache = state.d
                    val key = item.d()
                    val store = cache.i
                    store.c.put(key, entry)
                    state.v = true
                }
                state.u()
            }
            11 -> {
                val transportContext = arg as b6.i_2
                val backendName = transportContext.a
                val event = extra as b6.h_2
                val scheduler = target as g6.a_2
                val logger = g6.a_2.f
                try {
                    val backend = scheduler.c.a(backendName)
                    // When no backend is registered under this name, a warning is logged and the
                    // event is neither decorated nor stored.
                    if (backend == null) {
                        val message = "Transport backend '$backendName' is not registered"
                        logger.warning(message)
                        IllegalArgumentException(message)
                    } else {
                        val decoratedEvent = (backend as Z5.c_2).a(event)
                        val eventStore = scheduler.e
                        // The decorated event is wrapped into a code-5 task that the event store
                        // runs through its o method.
                        val persistTask = androidx.car.app.utils.a_2(scheduler, transportContext, decoratedEvent, 5)
                        (eventStore as i6.i_2).o(persistTask)
                    }
                } catch (e6: Exception) {
                    // Any failure while scheduling is only logged by message, so the caller never
                    // sees an exception from this branch.
                    logger.warning("Error scheduling event " + e6.message)
                }
            }
            12 -> {
                val loader = target as T1.k
                val loaderCallback = arg as Q5.y_2
                val threadPoolExecutor = extra as ThreadPoolExecutor
                try {
                    val fontConfig = P5.b_2.s(loader.a)
                    if (fontConfig == null) {
                        // This exception is caught by the catch below, so a missing font provider
                        // reaches the callback as a failure and shuts down the executor.
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val metadataLoader = fontConfig.b as h2.q_2
                    // The executor is assigned while holding the loader's lock object, so it is
                    // set under the same lock as other code that synchronizes on it.
                    synchronized(metadataLoader.d) {
                        metadataLoader.f = threadPoolExecutor
                    }
                    (fontConfig.b as h2.h_2).a(h2.k(loaderCallback, threadPoolExecutor))
                } catch (t: Throwable) {
                    // On any failure the callback is told first and the executor is shut down
                    // afterwards, so no further loading work is accepted.
                    loaderCallback.x(t)
                    threadPoolExecutor.shutdown()
                }
            }
            13 -> {
                val report = arg as W_2?
                val requests = extra as List<*>?
                Gc_2.a(target as Gc_2, report, requests)
            }
            14 -> {
                val details = arg as PluginErrorDetails?
                val serializedPublicError = extra as String?
                P0_2.a(target as P0_2, details, serializedPublicError)
            }
            15 -> {
                val identifier = arg as String?
                val throwable = extra as Throwable?
                bk.a(target as bk, identifier, throwable)
            }
            16 -> {
                val identifier = arg as String?
                val value = extra as String?
                bk.a(target as bk, identifier, value)
            }
            17 -> {
                val context = arg as Context?
                val appMetricaConfig = extra as AppMetricaConfig?
                (target as w1_2).b(context, appMetricaConfig)
            }
            18 -> {
                // The !! throws NullPointerException when the WebView has no URL.
                val targetUrl = (arg as YTeamWebView).url!!
                val viewModel: BrowserViewModel = target as WebViewViewModel
                val payload = extra as SheetDefinition
                val provider = viewModel.localeProvider
                val header = payload.header
                // When the payload has no header, the header text is null; otherwise it is the
                // title for the "ru" language and the subtitle for any other, so a header with
                // title "A" and subtitle "B" gives "B" under "en".
                val headerText = if (header == null) {
                    val pingUrl = BrowserViewModel.PING_URL
                    null
                } else {
                    if (provider.currentLanguage() == "ru") header.title else header.subtitle
                }
                val footer = payload.footer
                // The footer text is chosen by the same language rule as the header.
                val footerText = if (footer == null) {
                    val pingUrl = BrowserViewModel.PING_URL
                    null
                } else {
                    if (provider.currentLanguage() == "ru") footer.title else footer.subtitle
                }
                val extras = payload.extras
                // Extras are passed on as their string form, or null when absent.
                val extrasJson = if (extras != null) extras.toString() else null
                val openedTimes = payload.count
                val logId = payload.id
                viewModel.handlePayload(targetUrl, payload.label, headerText, footerText, openedTimes, logId, extrasJson)
            }
            19 -> {
                val pendingOperations = target as ArrayList<Any?>
                val operation = arg as m2.T_2
                // The operation is applied only while it is still in the pending list and is
                // removed first, so a second run with the same operation does nothing.
                if (pendingOperations.contains(operation)) {
                    pendingOperations.remove(operation)
                    val view = operation.c.G
                    h0.Y_2.a(view, operation.a)
                }
            }
            20 -> {
                val controller = target as m2.i_2
                val animationInfo = extra as m2.e_2
                // The view transition is ended before the animation info's d() is called.
                controller.a.endViewTransition(arg as View)
                animationInfo.d()
            }
            21 -> {
                val holder = target as m0_2
                val tracks = (arg as G_2).d()
                val collector = holder.c as n6.y_2
                val player = collector.f
                val tracker = collector.c
                // The tracker's track list is always replaced, but e and f change only for a
                // non-empty list: e becomes the first track and f the passed value.
                tracker.b = K_2.p(tracks)
                if (!tracks.isEmpty()) {
                    tracker.e = tracks.get(0) as A_2
                    tracker.f = extra as A_2
                }
                // d is computed only when still null, so a later run with different tracks keeps
                // the first result.
                if (tracker.d == null) {
                    tracker.d = Ve.d_2.w(player, tracker.b as K_2?, tracker.e as A_2?, tracker.a as m6.S0_2?)
                }
                // The timeline update runs on every call, after the fields above are set.
                tracker.Q(player.getCurrentTimeline())
            }
            22 -> {
                val collector = ((target as y3.j_2).c as G8.m_2).i as n6.a_2
                val pair = arg as Pair<*, *>
                // The pair's first element must be an Int and the second may be null; both are
                // passed with the exception to the DRM error callback.
                val intValue = pair.first as Int
                val second = pair.second as A_2?
                (collector as n6.y_2).onDrmSessionManagerError(intValue, second, extra as Exception?)
            }
            23 -> {
                val eventDispatcher = target as o6.o_2
                val parse = u7.I_2.a
                val listener = eventDispatcher.b
                val format = arg as m6.T_2
                listener.onAudioInputFormatChanged(format)
                listener.onAudioInputFormatChanged(format, extra as q6.i_2)
            }
            24 -> {
                val listenerAndHandler = target as r6.n_2
                val windowIndex = listenerAndHandler.a
                val listener = arg as r6.o_2
                val exception = extra as Exception?
                listener.onDrmSessionManagerError(windowIndex, listenerAndHandler.b, exception)
            }
            else -> {
                val observer = target as TrackSelectionManager.PlayerObserverImpl
                val previousFormat = arg as TrackFormat?
                val format = extra as TrackFormat?
                TrackSelectionManager.PlayerObserverImpl.a(observer, previousFormat, format)
            }
        }
    }
}
