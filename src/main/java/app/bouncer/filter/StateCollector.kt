/*
 * Adapts one of three targets to a FlowCollector, chosen by kind. Kind 0 hands each
 * PainterLoaderResult to the holder's updateState, kind 1 renders a d0_2 state on an i_2 renderer,
 * and any other kind re-emits into a MutableStateFlow. getFunctionDelegate gives a function
 * reference for the same target and method, and equals and hashCode are built on it. On kind 1,
 * emit logs and reports the state and records a screen name, then either finishes with the result
 * or presents a view for the ui.
 */
package app.bouncer.filter

import app.logging.PassportLog
import app.presenter.ViewPresenter
import com.yandex.passport.internal.report.i3_2
import com.yandex.passport.internal.report.z0_2
import com.yandex.passport.internal.ui.bouncer.model.X_2
import com.yandex.passport.internal.ui.bouncer.model.Y_2
import com.yandex.passport.internal.ui.bouncer.model.Z_2
import com.yandex.passport.internal.ui.bouncer.model.a0_2
import com.yandex.passport.internal.ui.bouncer.model.b0_2
import com.yandex.passport.internal.ui.bouncer.model.d0_2
import com.yandex.passport.internal.ui.bouncer.model.e0_2
import com.yandex.passport.internal.ui.bouncer.model.f0_2
import com.yandex.passport.internal.ui.bouncer.model.g0_2
import com.yandex.passport.internal.ui.bouncer.model.h0_2
import com.yandex.passport.internal.ui.bouncer.model.i0_2
import com.yandex.passport.internal.ui.bouncer.model.j0_2
import com.yandex.passport.internal.ui.bouncer.model.k0_2
import com.yandex.passport.internal.ui.bouncer.model.l0_2
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

// Collector bound to a function of [target]; [kind] selects which one.
internal class StateCollector(val kind: Int, val target: Any?) : FlowCollector<Any?>, FunctionAdapter {

    /**
     * The reference names the same target and method that emit uses for this kind, so two
     * collectors with equal targets and kinds compare equal even when they are separate instances.
     */
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> AdaptedFunctionReference(
            2, target as RoundaboutWidgetHolder, RoundaboutWidgetHolder::class.java, "updateState",
            "updateState(Lcoil/compose/AsyncImagePainter\$State;)V", 4,
        )
        1 -> AdaptedFunctionReference(
            2, target as com.yandex.passport.internal.ui.bouncer.i_2,
            com.yandex.passport.internal.ui.bouncer.i_2::class.java, "render", "render(Ljava/lang/Object;)V", 4,
        )
        else -> FunctionReferenceImpl(
            2, target as MutableStateFlow<*>, MutableSharedFlow::class.java, "emit",
            "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0,
        )
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Any value that is not a PainterLoaderResult makes this cast throw
                // ClassCastException.
                val newState = value as PainterLoaderResult
                (target as RoundaboutWidgetHolder).updateState(newState)
            }
            1 -> {
                val renderer = target as com.yandex.passport.internal.ui.bouncer.i_2
                val state = value as d0_2
                // The message string is built only when the logger is enabled.
                if (PassportLog.logger.isEnabled()) {
                    PassportLog.log(
                        2, null, 8,
                        "render state " + com.yandex.passport.internal.ui.bouncer.model.b_2.c(state),
                    )
                }
                val reporter = renderer.m
                val event = z0_2.d
                val ui = state.a
                val uiParam = com.yandex.passport.internal.report.a_2(ui)
                val result = state.b
                val resultParam = com.yandex.passport.internal.report.a_2(result)
                val properties = state.c
                val propertiesParam = i3_2(properties)
                val details = state.d
                val detailsParam = com.yandex.passport.internal.report.a_2(details)
                val count = state.e
                // Every rendered state is reported once with all five fields before any screen,
                // finish or present handling.
                reporter.report(
                    event, uiParam, resultParam, propertiesParam, detailsParam,
                    com.yandex.passport.internal.report.a_2(count, 7),
                )
                val isChallenge = ui is e0_2
                // Only these seven ui types record a screen name; a ui that matches none of them
                // records nothing.
                if (isChallenge || ui is j0_2 || ui is f0_2 || ui is i0_2 || ui is k0_2 || ui is l0_2 || ui is g0_2) {
                    val screenName = when {
                        ui is f0_2 -> "Error"
                        ui is g0_2 -> "Fallback"
                        ui is i0_2 -> "Roundabout"
                        ui is j0_2 -> "Sloth"
                        isChallenge -> "Challenge"
                        ui is h0_2 -> "Loading"
                        ui is k0_2 -> "WaitConnection"
                        else -> {
                            // This last branch accepts only the l0_2.a instance; any other ui
                            // reaching it throws NoWhenBranchMatchedException.
                            if (ui != l0_2.a) {
                                throw NoWhenBranchMatchedException()
                            }
                            "WrongAccount"
                        }
                    }
                    renderer.n.a(screenName)
                }
                val noResult = X_2.c
                // A result other than X_2.c leads to an extra report and a finish call; X_2.c
                // instead leads to presenting a view for the ui.
                if (result != noResult) {
                    val firstResult = X_2.a
                    val isFirst = result == firstResult
                    val secondResult = X_2.b
                    // Results of X_2.a, X_2.b, a0_2 and Y_2 are reported with the result alone.
                    // Z_2 also adds its a field, and b0_2 adds its c field with 5.
                    if (isFirst || result == secondResult || result == noResult || result is a0_2 || result is Y_2) {
                        reporter.report(event, com.yandex.passport.internal.report.a_2(result))
                    } else if (result is Z_2) {
                        val errorParam = com.yandex.passport.internal.report.a_2(result)
                        reporter.report(event, errorParam, i3_2(result.a))
                    } else if (result is b0_2) {
                        val successParam = com.yandex.passport.internal.report.a_2(result)
                        reporter.report(event, successParam, i3_2(result.c, 5))
                    }
                    // X_2.a and Y_2 both finish with p_2.a. Z_2 finishes with r_2 of its a, X_2.b
                    // with s_2.a, b0_2 with t_2, and a0_2 with u_2 of its a and b.
                    val finishesFirst = result == firstResult || result is Y_2
                    val activity = renderer.a
                    if (finishesFirst) {
                        renderer.a(activity, com.yandex.passport.api.p_2.a)
                    } else if (result is Z_2) {
                        renderer.a(activity, com.yandex.passport.api.r_2(result.a))
                    } else if (result == secondResult) {
                        renderer.a(activity, com.yandex.passport.api.s_2.a)
                    } else if (result is b0_2) {
                        // The account is cast to m_2, so any other type there throws
                        // ClassCastException.
                        val account = result.a as com.yandex.passport.internal.m_2
                        val uid = account.b
                        val accountData = account.m()
                        // The result's own f is used when it is non-null; otherwise the state's f
                        // is used.
                        val resultUrl = result.f ?: state.f
                        val response = result.d
                        val code = result.c
                        val extra = result.e
                        renderer.a(
                            activity,
                            com.yandex.passport.api.t_2(uid, accountData, code, extra, response, resultUrl),
                        )
                    } else if (result is a0_2) {
                        renderer.a(activity, com.yandex.passport.api.u_2(result.a, result.b))
                    } else {
                        result == noResult
                    }
                } else {
                    // Each ui type picks exactly one presenter, and the chosen one is passed on to
                    // renderer.c.d.b after presenting.
                    val slab: ViewPresenter
                    if (ui is f0_2) {
                        slab = renderer.h
                        slab.present(ui)
                    } else if (ui is h0_2) {
                        // The ui's b flag decides between two presenters: g when true, f when
                        // false.
                        if (ui.b) {
                            slab = renderer.g
                            slab.present(ui)
                        } else {
                            slab = renderer.f
                            slab.present(ui)
                        }
                    } else if (ui is i0_2) {
                        slab = renderer.e
                        slab.present(ui)
                    } else if (ui is j0_2) {
                        // Here the presenter is read from renderer.b.f.value and receives A_2
                        // built from ui.b, not the ui itself.
                        slab = renderer.b.f.value as com.yandex.passport.sloth.ui.r_2
                        val slothData = ui.b
                        slab.present(com.yandex.passport.sloth.ui.A_2(slothData))
                    } else if (ui is g0_2) {
                        slab = renderer.i
                        slab.present(ui)
                    } else if (isChallenge) {
                        val challenge = ui as e0_2
                        val challengeHandler = renderer.d
                        val uid = challenge.b
                        val webCase = challenge.a
                        // launch starts the job in challengeHandler.b and returns at once, so
                        // presenting the web case does not wait for the job to finish.
                        val challengeJob = com.yandex.passport.internal.ui.bouncer.q_2(challengeHandler, uid, webCase, null)
                        @Suppress("UNCHECKED_CAST")
                        challengeHandler.b.launch(block = challengeJob as suspend CoroutineScope.() -> Unit)
                        slab = renderer.j
                        slab.present(webCase)
                    } else if (ui is l0_2) {
                        slab = renderer.k
                        slab.present(ui)
                    } else {
                        // A ui matching none of the earlier types and not k0_2 throws
                        // NoWhenBranchMatchedException, and no presenter is passed on.
                        if (ui !is k0_2) {
                            throw NoWhenBranchMatchedException()
                        }
                        slab = renderer.l
                        slab.present(ui)
                    }
                    renderer.c.d.b(slab)
                }
            }
            else -> {
                // MutableStateFlow.emit sets the value without suspending, and a value equal to
                // the current one triggers no new emission to its collectors.
                @Suppress("UNCHECKED_CAST")
                (target as MutableStateFlow<Any?>).emit(value)
            }
        }
    }

    /**
     * Any FlowCollector that is also a FunctionAdapter with an equal delegate counts as equal,
     * even if it is not a StateCollector.
     */
    override fun equals(other: Any?): Boolean =
        if (other is FlowCollector<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    /**
     * Hashing the same delegate that equals compares keeps equal collectors at equal hash codes.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
