/*
 * Runs one of many small, unrelated tasks on whatever thread executes it, choosing the task by an
 * integer kind fixed at construction. Each task casts target and argument to the types that branch
 * expects, then forwards a result, error or event to a listener, finishes a broadcast or job,
 * updates shared state under a lock, or handles one parsed RTSP message. Branch 24 hands the RTSP
 * work to handleRtspMessage. That method either routes a response to the pending request with the
 * same CSeq, or answers a server-sent request with a 405 reply. No branch returns a value, and
 * every branch's outcome is a side effect on target, argument or objects reached through them.
 */
package rtsp

import S6.h_2
import U6.T_2
import android.app.job.JobParameters
import android.content.BroadcastReceiver
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.os.StrictMode
import android.view.View
import android.widget.TextView
import androidx.lifecycle.d0_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import c8.W_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.cloud.video.player.ui.util.DoubleClick
import com.yandex.passport.internal.entities.u_2
import com.yandex.passport.internal.links.g_2
import com.yandex.passport.internal.report.h2_2
import com.yandex.passport.internal.ui.domik.D_2
import com.yandex.passport.internal.ui.social.gimap.j_2
import com.yandex.passport.internal.ui.social.gimap.q_2
import com.yandex.passport.internal.ui.social.gimap.t_2
import com.yandex.varioqub.config.OnFetchCompleteListener
import d7.B_2
import d7.l_2
import d7.m_2
import d7.v_2
import d7.w_2
import d7.x
import d7.y_2
import java.io.IOException
import java.io.OutputStream
import java.util.ArrayList
import m6.u0_2
import ru.yandex.video.offline.`ExoDownloadManager$prepareTrackVariants$1$1`
import t6.n_2
import t6.s_2
import u7.I_2

/**
 * kind selects the branch in run; target and argument carry that branch's two inputs, untyped, so
 * pairing a kind with objects of the wrong types fails with ClassCastException only when run
 * executes. Any kind not matched by 0 to 28, including negative values, falls into the final else
 * branch.
 */
class RtspTaskRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Runnable {

    /**
     * Builds a kind 25 task that writes data to netWriter; the third parameter is not stored or
     * used.
     */
    constructor(netWriter: W_2, data: ByteArray, unusedLines: Q8.f0_2<*>?) : this(25, netWriter, data)

    override fun run() {
        // Each branch ends run, except that branch 17 and the RTSP handler can return early from
        // inside their try blocks, which also skips any statements after them in that branch.
        when (kind) {
            0 -> {
                val outer = target as ConstraintTrackingWorker
                val result = argument as T8.m_2
                // The check of g and the completion of h happen under the same monitor, so no
                // other code that locks f can change g between the test and the call.
                synchronized(outer.f) {
                    if (outer.g) {
                        // When g is set, result is dropped and a new p3.l_2 is passed to h.j
                        // instead.
                        outer.h.j(p3.l_2())
                    } else {
                        outer.h.l(result)
                    }
                }
            }
            1 -> {
                val loadedTypeface = argument as Typeface
                (target as H1.b_2).k(loadedTypeface)
            }
            2 -> {
                val preparedTrackGroup = target as h_2
                val callback = argument as `ExoDownloadManager$prepareTrackVariants$1$1`
                callback.onPrepared(preparedTrackGroup)
            }
            3 -> {
                val trackProvider = target as h_2
                val listener = trackProvider.g
                listener.onPrepareError(trackProvider, argument as IOException)
            }
            4 -> {
                val inner = target as Runnable
                val guard = argument as T2.K_2
                // guard.a() runs in the finally block, so it is called whether inner returns or
                // throws; an exception from inner still propagates after guard.a() completes.
                try {
                    inner.run()
                } finally {
                    guard.a()
                }
            }
            5 -> {
                (target as Sd.m_2).D(argument as Td.d_2)
            }
            6 -> {
                val owner = target as T_2
                val packet = argument as s_2
                // Only when r is null is the packet itself kept in y; otherwise y gets a new n_2
                // built from the same constant tested two lines below.
                if (owner.r == null)
                    owner.y = packet
                else
                    owner.y = n_2(-9223372036854775807L)
                owner.z = packet.i()
                // A is true only when F is false and the packet's i() equals that constant; for
                // example F false and i() equal to it gives A true and B 7, while any other i()
                // gives A false and B 1.
                owner.A = !owner.F && packet.i() == -9223372036854775807L
                owner.B = if (owner.A) 7 else 1
                owner.g.i(
                    owner.z,
                    packet.f(),
                    owner.A
                )
                // The trailing i() call is made only while v is false.
                if (!owner.v) {
                    owner.i()
                }
            }
            7 -> {
                val queue = target as androidx.lifecycle.h_2
                val runnable = argument as Runnable
                // offer returns false instead of throwing when the queue refuses the element, so
                // the branch turns that into an exception and a() is never reached for a refused
                // runnable.
                if (!queue.d.offer(runnable))
                    throw IllegalStateException("cannot enqueue any more runnables")
                queue.a()
            }
            8 -> {
                com.yandex.varioqub.config.impl.B_2.a(
                    target as com.yandex.varioqub.config.impl.B_2,
                    argument as OnFetchCompleteListener,
                )
            }
            9 -> {
                val handler = target as c7.b_2
                val uri = argument as Uri
                // The flag is cleared before b runs, so b sees i as false.
                handler.i = false
                handler.b(uri)
            }
            10 -> {
                val dispatcher = target as com.google.android.exoplayer2.video.E_2
                val videoSize = argument as com.google.android.exoplayer2.video.G_2
                dispatcher.b.onVideoSizeChanged(videoSize)
            }
            11 -> {
                val dispatcher = target as com.google.android.exoplayer2.video.E_2
                val decoderName = argument as String
                dispatcher.b.onVideoDecoderReleased(decoderName)
            }
            12 -> {
                val dispatcher = target as com.google.android.exoplayer2.video.E_2
                val error = argument as Exception
                dispatcher.b.onVideoCodecError(error)
            }
            13 -> {
                val notificationListener = argument as i8.h_2
                val notificationHandler = target as FirebaseMessaging
                // Success goes to the listener's b and any Exception to its a; the exception is
                // consumed here and not rethrown, and branch 14 follows the same pattern.
                try {
                    val result = notificationHandler.a()
                    notificationListener.b(result)
                } catch (e: Exception) {
                    notificationListener.a(e)
                }
            }
            14 -> {
                val listener = argument as i8.h_2
                val source = target as com.google.firebase.messaging.l_2
                try {
                    val result = source.a()
                    listener.b(result)
                } catch (e: Exception) {
                    listener.a(e)
                }
            }
            15 -> {
                DoubleClick.a(
                    target as DoubleClick,
                    argument as View,
                )
            }
            16 -> {
                val interaction = target as com.yandex.passport.internal.interaction.a_2
                val helper = interaction.c
                val track = argument as com.yandex.passport.internal.ui.domik.d_2
                // Both outcomes call helper.h(FALSE) before notifying; because f.invoke sits
                // inside the try, an exception thrown by f itself is also caught, so h(FALSE) runs
                // a second time and the error callback g fires after f started.
                try {
                    val result = interaction.d.a(track.d(), track.e())
                    helper.h(java.lang.Boolean.FALSE)
                    interaction.f.invoke(track, result)
                } catch (e: Throwable) {
                    helper.h(java.lang.Boolean.FALSE)
                    val errorState = interaction.e.a(e)
                    interaction.g.invoke(errorState)
                }
            }
            17 -> {
                val credentials = argument as com.yandex.passport.internal.ui.social.gimap.p_2
                val interaction = target as com.yandex.passport.internal.interaction.c_2
                val regState = interaction.b
                val refresher = interaction.d
                try {
                    val result = credentials.a
                    // The domain starts one past the index F0 returns for '@' in the login; a null
                    // login gives an empty domain instead of throwing.
                    val domain = result?.substring(Nd.r_2.F0(result, "@", 0, false, 6) + 1) ?: ""
                    val detectedStage = t_2.a(domain)
                    // A stage recognised from the domain alone is routed through refresher.a and
                    // the return leaves run, so the interaction.c.h(FALSE) at the end of the
                    // branch is not reached on this path.
                    if (detectedStage != null) {
                        val prevLogin = credentials.a
                        (refresher.a as q_2).C(prevLogin, detectedStage)
                        return
                    }
                    refresher.o(
                        (refresher.b as com.yandex.passport.internal.ui.social.gimap.a_2)
                            .C(credentials),
                        credentials,
                    )
                } catch (e: com.yandex.passport.internal.ui.social.gimap.b_2) {
                    // A b_2 exception that carries a stage is routed like a recognised domain and
                    // also returns before the final c.h(FALSE).
                    val stage = e.b
                    if (stage != null) {
                        val prevLogin = credentials.a
                        (refresher.a as q_2).C(prevLogin, stage)
                        return
                    }
                    val serverSettings = e.a
                    // When the exception carries server settings, the router's state l is replaced
                    // by a copy built from the current state with new values from c and d; the
                    // read and the write are done under the router's monitor so concurrent updates
                    // of l are not lost.
                    if (serverSettings != null) {
                        val innerDomikRouter = refresher.a as q_2
                        synchronized(innerDomikRouter) {
                            val currentState = innerDomikRouter.l
                            val imapSettings = currentState.c.a(serverSettings.b as cd.c_2)
                            innerDomikRouter.l = com.yandex.passport.internal.ui.social.gimap.p_2.a(
                                currentState,
                                null,
                                null,
                                imapSettings,
                                currentState.d.a(serverSettings.c as cd.c_2),
                                19,
                            )
                        }
                    }
                    val message = e.message
                    // Linear search over all e_2 values for the first whose a equals the exception
                    // message; errorType stays null when none matches, including when the message
                    // is null and no a is null.
                    val types = com.yandex.passport.internal.ui.social.gimap.e_2.values()
                    val length = types.size
                    var index = 0
                    var errorType: com.yandex.passport.internal.ui.social.gimap.e_2? = null
                    while (true) {
                        if (index >= length) break
                        val type = types[index]
                        if (type.a == message) {
                            errorType = type
                            break
                        }
                        index++
                    }
                    // A message matching SMTP_INCOMPLETE_PARAMS is not reported through D or i.f;
                    // a different matched type goes to D, and an unmatched message is logged
                    // through i.f. Every b_2 path that reaches here still posts the error to
                    // regState.
                    if (errorType != com.yandex.passport.internal.ui.social.gimap.e_2.SMTP_INCOMPLETE_PARAMS) {
                        if (errorType != null) {
                            (refresher.b as com.yandex.passport.internal.ui.social.gimap.a_2).D(errorType)
                        } else {
                            (refresher.b as com.yandex.passport.internal.ui.social.gimap.a_2).i.f(e)
                        }
                    }
                    regState.h(
                        com.yandex.passport.internal.ui.i_2(e.message, e)
                    )
                } catch (e: IOException) {
                    (refresher.b as com.yandex.passport.internal.ui.social.gimap.a_2).i.f(e)
                    // IOException is reported with the fixed text "network error"; any other
                    // Throwable falls to the next catch and uses UNKNOWN_ERROR's a as its text.
                    regState.h(
                        com.yandex.passport.internal.ui.i_2("network error", e)
                    )
                } catch (e: Throwable) {
                    (refresher.b as com.yandex.passport.internal.ui.social.gimap.a_2).i.f(e)
                    regState.h(
                        com.yandex.passport.internal.ui.i_2(
                            com.yandex.passport.internal.ui.social.gimap.e_2.UNKNOWN_ERROR.a,
                            e,
                        )
                    )
                }
                // Reached after refresher.o succeeds and after every catch path that does not
                // return, so the progress flag is cleared in those cases only.
                interaction.c.h(java.lang.Boolean.FALSE)
            }
            18 -> {
                val deepLinker = target as com.yandex.passport.internal.interaction.d_2
                var accountsSnapshot: com.yandex.passport.internal.c_2
                var accountList: ArrayList<*>
                try {
                    // If reading accounts throws SecurityException, the failure is logged and both
                    // the list and the snapshot become empty, so the link is still resolved, just
                    // without a selected account.
                    accountsSnapshot = deepLinker.d.a()
                    accountList = accountsSnapshot.e()
                } catch (e: SecurityException) {
                    com.yandex.passport.legacy.a_2.b("SecurityException: ", e)
                    accountList = ArrayList<Any>()
                    accountsSnapshot = com.yandex.passport.internal.c_2(ArrayList<Any>())
                }
                val config = argument as com.yandex.passport.internal.properties.k
                var props = config.d
                // SOCIAL is added only when config.p.d is set, while LITE is added whenever props
                // does not already contain it; each addition rebuilds props through a new builder.
                if (config.p.d) {
                    val builder = com.google.firebase.messaging.p_2(props)
                    builder.y(com.yandex.passport.api.m_2.SOCIAL)
                    props = builder.j()
                }
                val lite = com.yandex.passport.api.m_2.LITE
                if (!props.c(lite)) {
                    val builder = com.google.firebase.messaging.p_2(props)
                    builder.y(lite)
                    props = builder.j()
                }
                props.a(accountList)
                val linkViewModel = deepLinker.e.b as com.yandex.passport.internal.links.i_2
                val currentAccount = linkViewModel.h.a()
                // The selected account is resolved only when the current account and its b are
                // both non-null; otherwise it is null.
                val selectedAccount = currentAccount?.b?.let { accountsSnapshot.c(it) }
                val deepLinks = g0.b_2.c(3)
                // featureIndex starts at 0 and 0 is treated as "no match", so a match is
                // recognised only for non-zero entries of deepLinks. The first entry whose mapped
                // path equals the link's path wins.
                var featureIndex = 0
                var i = 0
                val size = deepLinks.size
                // ищем совпадение по ключу пути
                while (i < size) {
                    val next = deepLinks[i]
                    val path = com.yandex.passport.internal.features.a_2.f(next)
                    val rawPath = linkViewModel.k.path
                    if (path == rawPath) {
                        featureIndex = next
                        break
                    }
                    i++
                }
                // A link whose path matches no known entry throws, and nothing in this branch
                // catches it.
                if (featureIndex == 0) {
                    throw UnsupportedOperationException(
                        "Unknown deeplink " + linkViewModel.k
                    )
                }

                // Kinds 0 and 2 keep the incoming link, while kind 1 opens the URI found in its
                // "url" query parameter; any other kind throws Gb.e_2.
                val link = when (g0.b_2.b(featureIndex)) {
                    0 -> linkViewModel.k
                    1 -> Uri.parse(linkViewModel.k.getQueryParameter("url"))
                    2 -> linkViewModel.k
                    else -> throw Gb.e_2(0)
                }
                val browserName = linkViewModel.k.getQueryParameter("BrowserName")

                val linkKind = g0.b_2.b(featureIndex)
                val consumer = linkViewModel.q
                when (linkKind) {
                    0 -> consumer.h(com.yandex.passport.internal.links.a_2(link, selectedAccount, browserName))
                    1 -> {
                        // For kind 1 the flag k.t decides between starting h_2 through Sd.E_2.A
                        // and posting a c_2 to the consumer directly; kind 2 always starts g_2 the
                        // same way.
                        if (linkViewModel.n.b(com.yandex.passport.internal.flags.k.t) as Boolean) {
                            Sd.E_2.A(
                                d0_2.i(linkViewModel),
                                null,
                                null,
                                com.yandex.passport.internal.links.h_2(
                                    link,
                                    selectedAccount,
                                    linkViewModel,
                                    config,
                                    browserName,
                                    null,
                                ),
                                3,
                            )
                        } else {
                            consumer.h(com.yandex.passport.internal.links.c_2(link, selectedAccount, browserName))
                        }
                    }
                    2 -> {
                        Sd.E_2.A(
                            d0_2.i(linkViewModel),
                            null,
                            null,
                            g_2(link, selectedAccount, linkViewModel, config, browserName, null),
                            3,
                        )
                    }
                }

            }
            19 -> {
                val deviceInteraction = target as com.yandex.passport.internal.interaction.e_2
                val track_ = argument as D_2
                try {
                    val loginHelper = deviceInteraction.e as com.yandex.passport.internal.helper.g_2
                    val account = loginHelper.c(
                        track_.d(), track_.e(),
                        track_.a() ?: throw IllegalStateException("required phoneNumber is missing"),
                    )
                    deviceInteraction.f.invoke(track_, account)
                } catch (e: Throwable) {
                    val exception = deviceInteraction.d.a(e)
                    deviceInteraction.b.h(exception)
                    deviceInteraction.c.h(java.lang.Boolean.FALSE)
                }

            }
            20 -> {
                val intent = target as Intent
                val pendingResult = argument as BroadcastReceiver.PendingResult
                try {
                    // Any missing extra fails here: the !! on uid, deviceId or appId throws inside
                    // the try, the Throwable is swallowed, and the report is skipped.
                    val message = intent.getStringExtra("notification_message")
                    val uid = u_2.a(
                        intent.getParcelableExtra<Parcelable>("uid")!! as Bundle
                    )
                    val appId = intent.getStringExtra("app_id")
                    val deviceId = intent.getStringExtra("device_id")
                    val component = com.yandex.passport.internal.di.a_2.a()
                    val pushReporter = component.getPushReporter()
                    pushReporter.y1(
                        h2_2.d,
                        uid,
                        deviceId!!,
                        appId!!,
                        message,
                    )
                } catch (e: Throwable) {
                }
                // finish is called after the try on every path, which the broadcast's
                // PendingResult requires so the asynchronous receive is completed.
                pendingResult.finish()
            }
            21 -> {
                val processAlias = target as String
                val pendingResult = argument as BroadcastReceiver.PendingResult
                try {
                    com.yandex.passport.internal.di.a_2.a()
                        .getSsoAccountsSyncHelper()
                        .b(1, processAlias)
                } catch (e: Throwable) {
                }
                // As in branch 20, finish runs whether or not the sync call threw.
                pendingResult.finish()
            }
            22 -> {
                val domikFragment = target as com.yandex.passport.internal.ui.domik.common.k
                val textView: View = argument as TextView
                // v0 must be set when this runs; the !! throws outside any try if it is null.
                val scrollView = domikFragment.v0!!
                // Scrolls vertically so the text view's bottom edge, in its parent's coordinates,
                // becomes the target y.
                scrollView.smoothScrollTo(0, textView.bottom)
            }
            23 -> {
                val viewModel = target as j_2
                val errors = viewModel.b
                val event = argument as String
                val eventReporter = viewModel.i
                try {
                    // The outer try covers taking the domain and detecting the stage from it, and
                    // the inner try covers the server lookup and routing; both catch layers report
                    // the same way.
                    val afterAtSymbol = event.substring(Nd.r_2.F0(event, "@", 0, false, 6) + 1)
                    var detectedStage = t_2.a(afterAtSymbol)
                    val refresher = viewModel.h
                    try {
                        if (detectedStage == null) {
                            // Only when the domain alone gives no stage is the slower lookup
                            // through l.d made, using refresher.h and the full login.
                            detectedStage = viewModel.l.d(refresher.h, event)
                        }
                        // OTHER sends the flow back to the LOGIN screen through k; any other stage
                        // goes to refresher.C.
                        if (detectedStage != t_2.OTHER) {
                            refresher.C(event, detectedStage)
                        } else {
                            viewModel.k.h(com.yandex.passport.internal.ui.social.gimap.h_2.LOGIN)
                        }
                    } catch (e: IOException) {
                        eventReporter.f(e)
                        errors.h(
                            com.yandex.passport.internal.ui.i_2("network error", e)
                        )
                    } catch (e: Throwable) {
                        eventReporter.f(e)
                        errors.h(
                            com.yandex.passport.internal.ui.i_2(
                                com.yandex.passport.internal.ui.social.gimap.e_2.UNKNOWN_ERROR.a,
                                e,
                            )
                        )
                    }
                } catch (e: IOException) {
                    eventReporter.f(e)
                    errors.h(
                        com.yandex.passport.internal.ui.i_2("network error", e)
                    )
                } catch (e: Throwable) {
                    eventReporter.f(e)
                    errors.h(
                        com.yandex.passport.internal.ui.i_2(
                            com.yandex.passport.internal.ui.social.gimap.e_2.UNKNOWN_ERROR.a,
                            e,
                        )
                    )
                }
                // Runs after every path of this branch because none of them returns, so the
                // progress flag is always cleared.
                viewModel.c.h(java.lang.Boolean.FALSE)
            }
            24 -> {
                handleRtspMessage()
            }
            25 -> {
                val netWriter = target as W_2
                val data = argument as ByteArray
                try {
                    // The write happens on the running thread; an exception from it is caught and
                    // does not leave run.
                    val outputStream = netWriter.b as OutputStream
                    outputStream.write(data)
                } catch (e: Exception) {
                    val channel = netWriter.e as d7.u_2
                    if (!channel.f) {
                        val listener = channel.a
                    }
                }
            }
            26 -> {
                val service = target as JobInfoSchedulerService
                val params = argument as JobParameters
                // Passing false tells the job scheduler not to reschedule the finished job.
                service.jobFinished(params, false)
            }
            27 -> {
                val optionalProvider = target as h9.o_2
                val listener = argument as s9.a_2
                // b must still equal the sentinel o_2.d; a second call finds b already set to a
                // listener and throws.
                if (optionalProvider.b != h9.o_2.d)
                    throw IllegalStateException("provide() can be called only once.")
                // The pending handler is taken and cleared, and b is set to listener, in one
                // locked step, so no handler can be stored in a after the swap and be missed.
                val pendingHandler = synchronized(optionalProvider) {
                    optionalProvider.a.also {
                        optionalProvider.a = null
                        optionalProvider.b = listener
                    }
                }
                // The handler runs outside the lock, and only if one was waiting.
                pendingHandler?.handle(listener)
            }
            28 -> {
                val lazySet = target as h9.n_2
                val provider = argument as s9.a_2
                // While b is null, providers are queued in a; once b exists, each provider's value
                // is fetched with get() and added directly to b, inside the lock.
                synchronized(lazySet) {
                    val backup = lazySet.b
                    if (backup == null) {
                        lazySet.a.add(provider)
                    } else {
                        backup.add(provider.get())
                    }
                }
            }
            else -> {
                val extra = target as i9.a_2
                // The thread's priority and, when non-null, its StrictMode policy are set before
                // collector runs, so the collector executes under them on this same thread.
                android.os.Process.setThreadPriority(extra.c)
                val policy = extra.d
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                val collector = argument as Runnable
                collector.run()
            }
        }
    }

    /**
     * Handles one RTSP message given as its text lines. A first line matching v_2.b is treated as
     * a response and a first line matching v_2.a as a request. In both shapes the headers are the
     * lines after the first and before the first empty line, and the body is everything after that
     * empty line.
     */
    private fun handleRtspMessage() {
        val outer = target as y3.d_2
        val lines = argument as Q8.K_2<String>

        val client = outer.b as l_2
        // The same pattern is matched again below to read group 1, which is parsed as the integer
        // status code.
        if (v_2.b.matcher(
                lines.get(0) as CharSequence)
                .matches()
        ) {
            val matcher = v_2.b.matcher(
                lines.get(0) as CharSequence
            )
            u7.b_2.h(matcher.matches())
            val statusText = matcher.group(1)
            val statusCode =
                Integer.parseInt(statusText)
            // indexOf returns -1 when there is no empty line, so the check that follows requires
            // one after the first line. For lines "RTSP/1.0 200 OK", "CSeq: 2", "", "v=0" this
            // gives headersEnd 2, headers ["CSeq: 2"] and body ["v=0"].
            val headersEnd =
                lines.indexOf("")
            u7.b_2.h(headersEnd > 0)
            val headerLines = lines.subList(1, headersEnd)
            val holder = A8.e_2(22)
            holder.C(headerLines)
            val rtspHeaders = m_2(holder)
            val parser = P8.f_2(v_2.h)
            val bodyLines = lines.subList(
                headersEnd + 1,
                lines.size,
            )
            val rtspResponse =
                B6.r_2(statusCode, rtspHeaders, parser.b(bodyLines))
            val rtspHeaders2 =
                rtspResponse.c as m_2
            val sequenceNumber =
                rtspHeaders2.c("CSeq")
            u7.b_2.l(sequenceNumber)
            // CSeq is parsed before the try below, so a non-numeric value throws
            // NumberFormatException out of run instead of being reported through l_2.c.
            val cseq = Integer.parseInt(sequenceNumber)
            // Only a response whose CSeq matches a stored request is handled; that entry is
            // removed first, and a response with an unknown CSeq is ignored.
            val pendingRequest =
                l_2.i(client).get(cseq) as w_2?
            if (pendingRequest != null) {
                l_2.i(client).remove(cseq)
                val responseStatus = rtspResponse.b
                val requestMethod = pendingRequest.b
                try {
                    if (responseStatus != 200) {
                        // Non-200 handling: 301 and 302 redirect, 401 retries with credentials
                        // once, and any other status is reported as an error built from v_2.h of
                        // the request method, a space and the status, so a 404 gives text ending
                        // in " 404".
                        if (responseStatus != 401) {
                            if (responseStatus == 301 || responseStatus == 302) {
                                // n is reset to 0 unless it holds -1, which is left unchanged.
                                if (client.n != -1) {
                                    client.n = 0
                                }
                                // A redirect without a Location header is reported through
                                // client.a.z, and the method returns without resending.
                                val url = rtspHeaders2.c("Location")
                                    ?: run {
                                        client.a.z(
                                            "Redirection without new location.",
                                            null,
                                        )
                                        return
                                    }
                                val entry =
                                    Uri.parse(url)
                                client.h = v_2.f(entry)
                                client.j =
                                    v_2.d(
                                        entry
                                    )
                                // After h and j are updated from the new URI, the request is sent
                                // again through l_2.a with l_2.b(client) and k.
                                l_2.a(client)
                                    .u(l_2.b(client), client.k)
                                return
                            }
                        } else if (client.j != null && !client.p) {
                            val name =
                                m_2.b("WWW-Authenticate")
                            val authenticationChallenges =
                                rtspHeaders2.a.e(name)
                            if (authenticationChallenges.isEmpty()) {
                                throw u0_2.b(
                                    "Missing WWW-Authenticate header in a 401 response.",
                                    null,
                                )
                            }
                            var i = 0
                            // Each challenge is parsed into m in turn, and the loop stops at the
                            // first whose a is 2; if none has a equal to 2, m keeps the last
                            // challenge parsed.
                            while (i < authenticationChallenges.size) {
                                client.m =
                                    v_2.e(
                                        authenticationChallenges[i] as String
                                    )
                                if (client.m.a == 2) {
                                    break
                                }
                                i++
                            }
                            val sender =
                                l_2.a(client)
                            sender.t()
                            // p is set so a later 401 for this client is reported as an error
                            // instead of retried.
                            client.p = true
                            return
                        }
                        l_2.c(
                            client,
                            S6.c_2(v_2.h(requestMethod) + " " + responseStatus),
                        )
                        return
                    }
                    // On 200 the request method decides the follow-up. Methods 1, 3, 7, 8, 9, 11
                    // and 12 need nothing more, and any other unlisted method throws
                    // IllegalStateException, which neither catch below handles.
                    when (requestMethod) {
                        1, 3, 7, 8, 9, 11, 12 -> return
                        2 -> {
                            // The response body is passed to B_2.a and the result, wrapped in
                            // C7.i_2, goes to Z0.
                            outer.Z0(C7.i_2(B_2.a(rtspResponse.d as String)))
                            return
                        }
                        4 -> {
                            val extraInfo = v4.c_2(
                                v_2.b(rtspHeaders2.c("Public"))
                            )
                            outer.a1(extraInfo)
                            return
                        }
                        5 -> {
                            outer.b1()
                            return
                        }
                        6 -> {
                            val range =
                                rtspHeaders2.c("Range")
                            // A missing Range header uses the default x.c. A missing or
                            // unparseable RTP-Info header becomes an empty list, so a bad RTP-Info
                            // does not fail the response.
                            val timing = if (range == null) x.c else x.a(
                                range
                            )
                            val trackTimings = try {
                                val actual = rtspHeaders2.c("RTP-Info")
                                if (actual == null) Q8.K_2.u()
                                else y_2.a(l_2.b(client), actual)
                            } catch (e: u0_2) {
                                Q8.K_2.u()
                            }
                            val builder = y3.r_2()
                            builder.a = timing
                            builder.b = Q8.K_2.p(trackTimings)
                            outer.c1(builder)
                            return
                        }
                        10 -> {
                            val session =
                                rtspHeaders2.c("Session")
                            val transport =
                                rtspHeaders2.c("Transport")
                            // Both Session and Transport must be present; u0_2 thrown here is
                            // caught below and reported like any other parse error.
                            if (session == null || transport == null) {
                                throw u0_2.b(
                                    "Missing mandatory session or transport header",
                                    null,
                                )
                            }
                            val sessionHeader =
                                v_2.c(
                                    session
                                )
                            outer.d1(
                                z9.d_2(
                                    24,
                                    sessionHeader,
                                )
                            )
                            return
                        }
                        else -> throw IllegalStateException()
                    }
                } catch (e: u0_2) {
                    l_2.c(client, S6.c_2(e))
                } catch (e: IllegalArgumentException) {
                    l_2.c(client, S6.c_2(e))
                }
            }
        } else {
            // Request from the server: the method and URI are parsed, which throws on an
            // unrecognised form, but their results are not used. Whatever the request is, the
            // reply built below is 405.
            val requestMatcher = v_2.a.matcher(
                lines.get(0) as CharSequence
            )
            u7.b_2.h(requestMatcher.matches())
            val method =
                requestMatcher.group(1)
            v_2.a(
                method)
            val requestUri =
                requestMatcher.group(2)
            Uri.parse(requestUri)
            // As for responses, the first empty line must come after the first line; the body
            // after it is joined but not used.
            val maxIndex =
                lines.indexOf("")
            u7.b_2.h(maxIndex > 0)
            val requestHeaderLines = lines.subList(1, maxIndex)

            val headersBuilder = A8.e_2(22)
            headersBuilder.C(requestHeaderLines)
            val headers = headersBuilder.F()
            val bodyJoiner =
                P8.f_2(v_2.h)
            val requestBody = lines.subList(
                maxIndex + 1,
                lines.size,
            )
            bodyJoiner.b(
                requestBody
            )
            val sequenceNumber =
                headers.c("CSeq")
            val cseq =
                Integer.parseInt(
                    sequenceNumber
                )
            val remote =
                client.g
            val senderClient = remote.d as l_2
            // запросы от сервера не поддерживаются: отвечаем 405
            val clientResponse =
                B6.r_2(
                    405,
                    A8.e_2(senderClient.c, senderClient.k, cseq)
                        .F(),
                    "",
                )
            val pipe =
                clientResponse.c as m_2
            u7.b_2.h(
                pipe.c("CSeq")
                    != null
            )
            val builder = Q8.G_2()
            val statusCode = clientResponse.b
            val reason: String
            // Maps a status to its reason phrase; any status missing from this table throws
            // IllegalArgumentException, and here the status is always 405, giving "RTSP/1.0 405
            // Method Not Allowed".
            when (statusCode) {
                200 -> reason = "OK"
                301 -> reason = "Move Permanently"
                302 -> reason = "Move Temporarily"
                400 -> reason = "Bad Request"
                401 -> reason = "Unauthorized"
                404 -> reason = "Not Found"
                405 -> reason = "Method Not Allowed"
                454 -> reason = "Session Not Found"
                455 -> reason = "Method Not Valid In This State"
                456 -> reason = "Header Field Not Valid"
                457 -> reason = "Invalid Range"
                461 -> reason = "Unsupported Transport"
                500 -> reason = "Internal Server Error"
                505 -> reason = "RTSP Version Not Supported"
                else -> throw IllegalArgumentException()
            }
            builder.a(I_2.o("%s %s %s", "RTSP/1.0", statusCode, reason))
            val headerMap = pipe.a()
            val headerNames = headerMap.d().l_3()
            // Each header value becomes its own "Name: value" line, so a header with two values is
            // written as two lines with the same name.
            while (headerNames.hasNext()) {
                val headerName = headerNames.next() as String
                val headerValues =
                    headerMap.e(headerName)
                var i = 0
                while (i < headerValues.size) {
                    val headerLine =
                        I_2.o(
                            "%s: %s",
                            headerName,
                            headerValues.get(i),
                        )
                    builder.a(headerLine)
                    i++
                }
            }
            // An empty line separates headers from the body, as in the incoming messages parsed
            // above; the body here is the empty string.
            builder.a("")
            builder.a(clientResponse.d as String)
            val messageLines =
                builder.d()
            senderClient.i.b(
                messageLines)
            // The counter b only moves forward: with b at 3 and a CSeq of 7 it becomes 8, while a
            // CSeq of 1 leaves it at 3.
            remote.b = Math.max(
                remote.b,
                cseq + 1,
            )
        }
    }
}
