/*
 * Packs three captured values and a kind code into a two-argument function, so several unrelated
 * callbacks share one class. For kinds 0, 2 and 3 and the default, p1 is the composer and p2 the
 * changed bits. Each of these runs its content only when composer.K returns true and otherwise
 * calls N. Kind 1 turns a float position into a scroll delta. Kind 4 handles the phonish-auth
 * success path: it brackets a status report and a result hand-off with start and end analytics
 * events.
 */
package app.contextmenu

import app.ui.compose.*

import G.A_2
import K.S0_2
import K.V0_2
import O.X_2
import T0.b0_2
import T0.p0_2
import b0.F_2
import b0.O_2
import com.yandex.passport.internal.analytics.M_2
import com.yandex.passport.internal.analytics.P_2
import com.yandex.passport.internal.ui.domik.D_2
import com.yandex.passport.internal.ui.domik.y_2
import h0.W_2
import kotlin.jvm.internal.v_2
import p1.a_2

class ContentLambda(val owner: Any?, val data: Any?, val block: Any?, val kind: Int) : Function2<Any?, Any?, Unit> {
    /**
     * Only kind 0 has a typed constructor; the other kinds go through the primary constructor.
     */
    constructor(colors: ContextMenuColors, modifier: t0.q_2, block: Function1<*, *>) : this(colors, modifier, block, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val composer = p1 as h0.o_2
                val bits = (p2 as Number).toInt()
                // K gets bit 0 and a flag that is false only when the low two bits equal 2. For
                // example, bits = 6 passes (0, false) and bits = 7 passes (1, true).
                if (composer.K(bits and 1, (bits and 3) != 2)) {
                    val builder = block as (Any?) -> Unit
                    val colors = owner as ContextMenuColors
                    val content = p0.c_2.e(1156688164, composer, A_2(builder, colors))
                    // The content lambda is built under a fixed key and wraps builder and colors
                    // in A_2; 384 is passed as the column's changed bits.
                    ContextMenuColumn(colors, data as t0.q_2, content, composer, 384)
                } else {
                    composer.N()
                }
            }
            1 -> {
                // Only the first argument is used; the second is converted and then discarded.
                val value = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val offset = owner as v_2
                // d is the distance from the last recorded position. For example, offset.a = 10
                // and value = 25 give d = 15. offset.a then advances only by the amount actually
                // consumed, so the next call measures from there.
                val d = value - offset.a
                val scrollState = data as V0_2
                val target = scrollState.g(scrollState.c(d))
                val current = (block as S0_2).a
                val consumed = scrollState.c(scrollState.f(V0_2.a(current, current.j, target, 1)))
                offset.a += consumed
            }
            2 -> {
                val composer = p1 as h0.o_2
                val bits = (p2 as Number).toInt()
                if (composer.K(bits and 1, (bits and 3) != 2)) {
                    p0_2.a(owner as T0.v_2, data as b0_2, block as p0.b_2, composer, 0)
                } else {
                    composer.N()
                }
            }
            3 -> {
                val composer = p1 as h0.o_2
                val bits = (p2 as Number).toInt()
                if (composer.K(bits and 1, (bits and 3) != 2)) {
                    // Reads the A0.s_2 held in owner's value and rebuilds it from its a field
                    // before providing it to the F_2 content.
                    val provided = O_2.a.a(A0.s_2.d(((owner as W_2).value as A0.s_2).a))
                    val content = block as p0.b_2
                    val style = data as X_2
                    h0.b_2.a(provided, p0.c_2.e(-1699085201, composer, F_2(style, content, 1)), composer, 56)
                } else {
                    composer.N()
                }
            }
            4 -> {
                val regTrack = p1 as D_2
                val domikResult = p2 as com.yandex.passport.internal.ui.domik.u_2
                val reporter = owner as P_2
                // The start and end events use the same event l_2.c and differ only in their
                // message text.
                val startParams = E.f_2<String, String>(0)
                startParams.put("message", "onSuccessPhonishAuth:start")
                val event = com.yandex.passport.internal.analytics.l_2.c
                val analytics = reporter.a
                analytics.b(event, startParams)
                (data as com.yandex.passport.internal.ui.domik.sms.b_2).l.f(M_2.successPhonishAuth)
                val router = block as y_2
                val statusReporter = router.d
                val mailingStatus = regTrack.p
                val current = statusReporter.e
                val statusName = com.yandex.passport.internal.features.a_2.b(mailingStatus)
                // Reports code 15, with the name derived from regTrack.p under the
                // unsubscribe_from_maillists key.
                statusReporter.e(current, 15, mapOf("unsubscribe_from_maillists" to statusName))
                // The result is handed to the router before the end event is logged.
                router.a.l.h(domikResult)
                val endParams = E.f_2<String, String>(0)
                endParams.put("message", "onSuccessPhonishAuth:end")
                analytics.b(event, endParams)
            }
            else -> {
                val composer = p1 as h0.o_2
                val bits = (p2 as Number).toInt()
                if (composer.K(bits and 1, (bits and 3) != 2)) {
                    // copyOf() gives a full copy, so all of the elements of block reach
                    // a_2.c.
                    val args = (block as Array<Any?>).copyOf()
                    // owner and data are cast to String, so any other type throws
                    // ClassCastException here.
                    a_2.c(owner as String, data as String, composer, args)
                } else {
                    composer.N()
                }
            }
        }
    }
}
