/*
 * Implements one two-argument function that runs one of several unrelated callbacks, chosen by
 * kind, with the bound receiver cast to the type that callback expects. Kind 0 starts a fling on a
 * scroll node, and kind 1 handles a pull-to-refresh release and returns the amount it consumed.
 * Kind 2 shows a challenge state in a slab, and kind 3 reacts to delete-forever states with
 * dialogs, a login launch, screen setup or an external URL. Any other kind forwards both arguments
 * to a ContentLambda. Each instance must pair its kind with a matching receiver and arguments, or
 * the casts fail with ClassCastException.
 */
package app.challenge

import accountlist.accountListProperties
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.yandex.passport.R
import com.yandex.passport.internal.network.backend.requests.R1_2
import com.yandex.passport.internal.network.backend.requests.j2_2
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivity
import app.collections.ContentLambda
import external.openExternalUrl
import kotlinx.coroutines.launch
import loader.loaderProperties
import logging.Logger
import login.loginProperties
import pullrefresh.AnimateToJob
import pullrefresh.PullRefreshState
import runtime.ComposeContext
import slab.ProgressView
import slab.ViewSlab
import uid.toUid
import unit.Velocity

// Bound callable references that share one class; [kind] selects which callback runs.
class ChallengeStateReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.a_2(arity, flags, owner, receiver, name, signature), Function2<Any?, Any?, Any?> {

    /**
     * Only the fallback branch reads p2. Kind 1 returns the consumed amount as a Float, and every
     * other branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // The Velocity's packed Long is passed unchanged to StartFlingJob together with
                // the node.
                val targetRect = (p1 as Velocity).packedValue
                val v = receiver as ScrollNode
                // The fling runs in the host's coroutine scope, so invoke returns before the fling
                // finishes.
                v.host.coroutineScope().launch(block = StartFlingJob(v, targetRect, null))
                return Unit
            }

            1 -> {
                // The Number argument is converted to Float whatever its boxed type.
                val delta = (p1 as Number).toFloat()
                val d = receiver as PullRefreshState
                var consumed = 0.0f
                // While a refresh is already running, nothing is triggered or animated and 0 is
                // returned.
                if (!d.isRefreshing()) {
                    // onRefresh fires only when the pulled position is strictly past the
                    // threshold. The indicator is animated back to 0 in either case.
                    if (d.position() > d.threshold.floatValue) {
                        d.onRefresh.value()
                    }
                    d.animationScope.launch(block = AnimateToJob(d, 0.0f, null))
                    val ret = d.distance
                    consumed = if (ret.floatValue == 0.0f || delta < 0.0f) 0.0f else delta
                    ret.floatValue = 0.0f
                }
                return consumed
            }

            2 -> {
                // r_2 wraps the loader view in a ViewSlab, t_2 loads state.a into the web slab
                // before showing it, and s_2 does nothing. Any other subtype throws.
                val state = p1 as com.yandex.passport.internal.ui.challenge.u_2
                val v = receiver as com.yandex.passport.internal.ui.challenge.d_2
                when (state) {
                    is com.yandex.passport.internal.ui.challenge.r_2 -> {
                        val vastState = ViewSlab(v.g().getLoader())
                        v.A.value.a.show(vastState)
                    }
                    is com.yandex.passport.internal.ui.challenge.t_2 -> {
                        val webSlabState = v.g().getWebSlab()
                        webSlabState.load(state.a)
                        v.A.value.a.show(webSlabState)
                    }
                    is com.yandex.passport.internal.ui.challenge.s_2 -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            3 -> {
                // Of the delete-forever states, u_2 and x are ignored. The y_2.a case matches one
                // value by equality rather than by type.
                val state = p1 as com.yandex.passport.internal.ui.challenge.delete.z_2
                val activity = receiver as DeleteForeverActivity
                when (state) {
                    is com.yandex.passport.internal.ui.challenge.delete.u_2 -> {}

                    is com.yandex.passport.internal.ui.challenge.delete.t_2 -> {
                        // The progress view uses the context of the currently shown view, and it
                        // replaces that view before the dialog is built.
                        val slot = activity.A.value.a
                        val context: Context = slot.currentView.context
                        val progress = ViewSlab(ProgressView(context, 0))
                        slot.show(progress)

                        // Every builder field is set first (message, confirm title and listener,
                        // refusal title and listener, and d), and builder.a() is called only
                        // afterward.
                        val builder = com.yandex.passport.internal.ui.l_2(activity)
                        builder.f = activity.getString(R.string.passport_phonish_permanent_deletion_alert_text)
                        builder.b(
                            R.string.passport_native_to_browser_prompt_confirmation_title,
                            com.yandex.passport.internal.ui.challenge.delete.a_2(activity, 0)
                        )
                        val refusalListener = com.yandex.passport.internal.ui.challenge.delete.a_2(activity, 1)
                        builder.i = activity.getText(R.string.passport_native_to_browser_prompt_refusal_title)
                        builder.j = refusalListener
                        builder.d = com.yandex.passport.internal.ui.e_2(2, activity)
                        builder.a()
                    }

                    is com.yandex.passport.internal.ui.challenge.delete.w_2 -> {
                        val uid = state.a
                        val builder = com.yandex.passport.internal.properties.i_2()
                        builder.r(null)
                        val filter = com.google.firebase.messaging.p_2(9)
                        filter.a = com.yandex.passport.api.q_2.a(uid.a)
                        // When state.b is true, the filter is further limited to PHONISH accounts.
                        if (state.b) {
                            filter.y(com.yandex.passport.api.m_2.PHONISH)
                        }
                        builder.b = filter.j()
                        val identifierHint = com.yandex.passport.api.G_2.LOGIN_OR_PHONE
                        val accountList = accountListProperties(R1_2(5))
                        // These defaults stay in use when the activity has no intent or the intent
                        // has no extras.
                        var loaderProps: com.yandex.passport.internal.properties.m_2 = loaderProperties(j2_2(5))
                        val intent: Intent? = activity.intent
                        if (intent != null) {
                            val extras: Bundle? = intent.extras
                            if (extras != null) {
                                // Once the intent carries extras, the loader properties are required.
                                loaderProps = android.support.v4.media.c_2.f(
                                    com.yandex.passport.internal.util.s_2::class.java,
                                    extras,
                                    "passport-loader-properties"
                                ) ?: throw IllegalStateException(
                                    com.yandex.passport.internal.features.a_2.i(
                                        com.yandex.passport.internal.properties.m_2::class.java,
                                        "Bundle has no "
                                    )
                                )
                            }
                        }
                        // The account list and loader properties are passed through their factory
                        // functions again before going into v_2.
                        val accountListCopy = accountListProperties(accountList)
                        val loaderCopy = loaderProperties(loaderProps)
                        builder.o = com.yandex.passport.internal.properties.v_2(
                            false, false, identifierHint, true, null, null,
                            null, null, false, false, null, accountListCopy, loaderCopy, false
                        )
                        builder.h = uid
                        // The finished login properties are passed to activity.E.a, and this
                        // branch does nothing more.
                        val loginProps = loginProperties(loginProperties(builder))
                        activity.E.a(loginProps)
                    }

                    is com.yandex.passport.internal.ui.challenge.delete.x -> {}

                    com.yandex.passport.internal.ui.challenge.delete.y_2.a -> {
                        if (!activity.D) {
                            activity.setContentView(activity.g().getDeleteForeverSlothUi().o())
                            activity.D = true
                        }
                        activity.lifecycleScope.launch(
                            block = com.yandex.passport.internal.ui.challenge.delete.f_2(activity, null)
                        )
                    }

                    is com.yandex.passport.internal.ui.challenge.delete.v_2 -> {
                        val url = state.a
                        val accountDeleteForeverReporter =
                            com.yandex.passport.internal.di.a_2.a().getAccountDeleteForeverReporter()
                        // The uid is taken only when the sloth params hold an f_2. Otherwise it is
                        // null, and the report then receives the text "null", because a null
                        // converted with toString becomes "null".
                        val uid = if (activity.g().getSlothParams().a is com.yandex.passport.sloth.data.f_2) {
                            toUid((activity.g().getSlothParams().a as com.yandex.passport.sloth.data.f_2).c)
                        } else {
                            null
                        }
                        val uri = Uri.parse(url)
                        // Logging and reporting happen only when the open result is a b_2. Other
                        // results skip both.
                        val result = openExternalUrl(activity, com.yandex.passport.common.url.a_2.a(uri))
                        if (result is com.yandex.passport.internal.ui.browser.b_2) {
                            // The log call is skipped entirely while the logger controller is
                            // disabled.
                            if (Logger.controller.isEnabled()) {
                                Logger.log(2, null, 8, "openAuthExternalUrl: $uri")
                            }
                            val event = com.yandex.passport.internal.report.j_2.d
                            val uidParam = com.yandex.passport.internal.report.c_2((uid?.b).toString(), 3)
                            val urlParam = com.yandex.passport.internal.report.c_2(
                                com.yandex.passport.common.url.b_2.j(url)
                            )
                            accountDeleteForeverReporter.report(
                                event,
                                uidParam,
                                urlParam,
                                com.yandex.passport.internal.report.a_2(result.a.toString(), 11, false)
                            )
                        }
                        // The view-model coroutine is launched whatever the result of opening the
                        // URL.
                        val viewModel = activity.h()
                        viewModel.viewModelScope.launch(
                            block = com.yandex.passport.internal.ui.challenge.delete.W_2(viewModel, null)
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            else -> {
                // p1 must be a ComposeContext and p2 a Number. They are passed to call in reversed
                // order, with the request code first.
                val state = p1 as ComposeContext
                val requestCode = (p2 as Number).toInt()
                (receiver as ContentLambda).call(requestCode, state)
                return Unit
            }
        }
    }
}
