/*
 * Runs one of several deferred actions, chosen by kind, as a no-argument function. Kind 0
 * retargets an animation continuation only when its start or end changes. Kind 1 reads an account
 * removal result and reports it to a callback. Kind 2 launches sheet coroutines depending on the
 * sheet's state. Kind 4 maps a type name to a way of sending an Intent. The remaining kinds
 * forward their payloads to another object.
 */
package app.core3

import android.accounts.AccountManagerFuture
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import e0.a1_2
import e0.b1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The primary constructor takes third before second, so positional callers pass first, third,
 * second, fourth, kind.
 */
class SuspendAction(
    val first: Any?,
    val third: Any?,
    val second: Any?,
    val fourth: Any?,
    val kind: Int
) : Function0<Unit> {
    /**
     * Builds a kind 0 action. Its parameter names line up with the fields, so nothing is swapped
     * here.
     */
    constructor(
        first: Number,
        second: EmitChallengeEventContinuation,
        third: Number,
        fourth: LoadUrlContinuation
    ) : this(first, third, second, fourth, 0)

    override fun invoke() {
        when (kind) {
            0 -> {
                val continuation = second as EmitChallengeEventContinuation
                val previousChecksum = continuation.startValue
                val decodedChecksum = first as Number
                // Compared with equals on boxed numbers, so values of different numeric types,
                // such as 1 and 1.0f, never match.
                val isSame = decodedChecksum == previousChecksum
                val target = third as Number
                // Example: with start 0 and end 10 stored, a call with 0 and 10 does nothing. A
                // call with 0 and 20 builds a new animation, requests a refresh, and marks it
                // unfinished with a restart pending.
                if (isSame && target == continuation.endValue) Unit
                else {
                    continuation.startValue = decodedChecksum
                    continuation.endValue = target
                    continuation.animation = TargetAnimation(fourth as LoadUrlContinuation, continuation.converter, decodedChecksum, target, null)
                    continuation.owner.refreshRequested.value = true
                    continuation.finished = false
                    continuation.restartPending = true
                }
            }
            1 -> {
                // Reading result blocks until the future completes and throws if the request
                // failed or was cancelled. A missing "booleanResult" key reads as false and takes
                // the failure path.
                val bundle = (first as AccountManagerFuture<*>).result as Bundle
                val isSuccess = bundle.getBoolean("booleanResult")
                val callback = third as com.yandex.passport.internal.core.accounts.h_2
                if (isSuccess) {
                    callback.onSuccess()
                    Sd.E_2.F(
                        com.yandex.passport.internal.core.accounts.m_2(
                            second as com.yandex.passport.internal.core.accounts.o_2,
                            fourth as String,
                            null
                        )
                    )
                } else {
                    // The log line depends on the logger being enabled, but the failure callback
                    // runs either way.
                    if (R4.a_2.a.isEnabled) {
                        R4.a_2.c(5, null, 8, "Remove account result false")
                    }
                    callback.onFailure(RuntimeException("Failed to remove account"))
                }
            }
            2 -> {
                val simplePanelSlide = first as a1_2
                val scope = third as CoroutineScope
                // Two coroutines start only when the sheet is Expanded and PartiallyExpanded is a
                // key of k().a. Otherwise a single coroutine runs, with a0.b0_2 built from fourth
                // registered as its completion handler.
                if (simplePanelSlide.c.d.value == b1_2.Expanded && (simplePanelSlide.c.k().a as Map<*, *>).containsKey(b1_2.PartiallyExpanded)) {
                    scope.launch(block = e0.m0_2(second as AnimationTarget, null))
                    scope.launch(block = e0.n0_2(simplePanelSlide, null))
                } else {
                    scope.launch(block = e0.o0_2(simplePanelSlide, null)).invokeOnCompletion(a0.b0_2(3, fourth as Function0<Unit>))
                }
            }
            // Arguments go to d in the order third, second, fourth.
            3 -> (first as e0.l0_2).d(third as Function0<Unit>, second as e0.F0_2, fourth as q1.m_2)
            4 -> {
                // A null name throws NullPointerException and an unknown name throws
                // IllegalArgumentException, before any Intent is sent.
                val name = first as String?
                if (name == null) throw NullPointerException("Name is null")
                // Position of the trampoline type, starting at 1.
                val d = when (name) {
                    "ACTIVITY" -> 1
                    "BROADCAST" -> 2
                    "SERVICE" -> 3
                    "FOREGROUND_SERVICE" -> 4
                    "CALLBACK" -> 5
                    else -> throw IllegalArgumentException("No enum constant androidx.glance.appwidget.action.ActionTrampolineType.$name")
                }
                val action = second as Intent
                val context = third as Activity
                // The 1-based position is mapped through g0.b_2.b. Result 0 starts the activity
                // with fourth as options, 1 and 4 send a broadcast, 2 starts a service, and 3 goes
                // through r2.d_2.a.a. Any other result does nothing.
                when (g0.b_2.b(d)) {
                    0 -> context.startActivity(action, fourth as Bundle?)
                    1 -> context.sendBroadcast(action)
                    2 -> context.startService(action)
                    3 -> r2.d_2.a.a(context, action)
                    4 -> context.sendBroadcast(action)
                }
            }
            else -> {
                (first as u1.p_2).e(third as Function0<Unit>, second as u1.o_2, fourth as q1.m_2)
            }
        }
    }
}
