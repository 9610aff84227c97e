/*
 * Routes one callback argument to one of several unrelated actions chosen by the constructor's
 * kind, with target as the object acted on. invoke casts both value and target to the types that
 * kind expects, so a mismatched pairing fails with ClassCastException when the callback is called,
 * not when it is built. No branch keeps state between calls. Most return Unit, while kinds 0, 4,
 * 7, 12, 14, 16–19, 24, 25 and 28 return a computed value. Any kind outside 0–28 falls to the
 * PendingIntent branch.
 */
package app.dispatch2

import Q0.e0_2

import Sd.s0_2

import W.L0_2

import android.app.PendingIntent
import android.content.Context

import c2.k0_2

import com.yandex.passport.internal.flags.e_2
import com.yandex.passport.internal.flags.j_2
import com.yandex.passport.internal.flags.k
import com.yandex.passport.internal.report.o3_2
import com.yandex.passport.internal.report.y0_2
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import com.yandex.passport.internal.ui.bouncer.roundabout.o_2

import kotlin.jvm.internal.Lambda

import java.security.MessageDigest
import java.security.cert.X509Certificate

import org.json.JSONObject

/**
 * Single-argument callback shared by several call sites; [kind] selects what is done with [target].
 */
class DeletableAccountData(val kind: Int, val target: Any?) : Lambda<Any?>(1), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> return (target as AppSeekBar).applyConfig(value as AvatarCallbackKey)
            1 -> { (target as V2.l_2).b(value as V2.i_2); return Unit }
            2 -> { (value as a1.j_2).h(a0.M_2.c, a0.L(W.U_2.Cursor, (target as a0.p_2).a(), a0.K_2.Middle, true)); return Unit }
            3 -> { val it = (value as A0.B_2).a; val holder = target as Q0.t_2; if (holder.l()) { e0_2.h(holder).F(holder, it) }; return Unit }
            // Adds value to seekBar.a.h(), but clamps the step so the sum stays between 0 and
            // seekBar.b.h(). It stores the sum through a.i and returns the step actually applied.
            // Example: with a.h()=5 and b.h()=10, a value of 8 gives 13, so dx becomes 5 and 5 is
            // returned; a value of -7 gives -2, so dx becomes -5.
            4 -> { val m = (value as Number).toFloat(); val seekBar = target as L0_2; var dx = m; val sum = seekBar.a.h() + dx; if (sum > seekBar.b.h()) dx = seekBar.b.h() - seekBar.a.h() else if (sum < 0f) dx = -seekBar.a.h(); seekBar.a.i(seekBar.a.h() + dx); return dx }
            5 -> { (target as Y.w_2).a(value as i1.g_2); return Unit }
            6 -> { a1.r_2.f(value as a1.j_2, (target as a1.g_2).a); return Unit }
            // Returns true whatever add reports.
            7 -> { (value as MutableList<Float>).add((target as S.a0_2).invoke() as Float); return true }
            8 -> {
                val it = value as Throwable?
                val holder = target as c2.N_2
                // Only a non-null Throwable is reported to holder.g.K. The close below runs in
                // both cases, but only when holder.i.a() is true, so holder.i.value is never read
                // when that check fails.
                if (it != null) {
                    holder.g.K(c2.Y_2(it))
                }
                if (holder.i.a()) (holder.i.value as k0_2).close()
                return Unit
            }
            9 -> {
                value as Throwable?
                try { (target as ue.h_2).d() } catch (t: Throwable) {}
                return Unit
            }
            // The map is changed in place. session_hash is added only when a.d is non-null, so a
            // null d leaves any existing entry untouched.
            10 -> { val extras = value as MutableMap<String, Any?>; val a = target as com.yandex.passport.internal.analytics.O_2; a.d?.let { extras["session_hash"] = it }; return Unit }
            // plusAssign copies every entry of b into extras and replaces values already stored
            // under the same keys.
            11 -> { val extras = value as MutableMap<String, Any?>; extras += (target as com.yandex.passport.internal.analytics.Q_2).b; return Unit }
            // Compares by identity (===), not equals, so only the very same instance counts as a
            // match.
            12 -> return (value as com.yandex.passport.internal.account.k as com.yandex.passport.internal.m_2).c() === target as com.yandex.passport.api.m_2
            13 -> {
                val obj = value as JSONObject
                val p = (target as com.yandex.passport.internal.sloth.performers.o_2).a
                // values.flatten() drops the group names and keeps only their listing order, which
                // sets the order in which flags are written into obj. A flag is kept only when its
                // a value is contained in p.a.a.
                mapOf<String, List<com.yandex.passport.internal.flags.f_2<*>>>(
                    "Web" to listOf(k.i, k.h, k.s),
                    "Registration" to listOf(k.d),
                    "Social" to listOf(k.f, k.e, k.g, k.a),
                    "Push" to listOf(k.k, k.n, k.o),
                    "Url backups" to listOf(j_2.a, j_2.c, j_2.b, j_2.d, j_2.e),
                    "Reporting" to listOf(
                        e_2.d, e_2.e, e_2.f, e_2.g, e_2.h,
                        e_2.i, e_2.j, e_2.k, e_2.m, e_2.n,
                        e_2.o, e_2.p, e_2.r, e_2.s, e_2.t, e_2.q,
                        e_2.v, e_2.w, e_2.x, e_2.u, e_2.y, e_2.z, e_2.A, e_2.B,
                        e_2.E, e_2.C, e_2.D, e_2.G
                    ),
                    "Link auth" to listOf(e_2.b, e_2.c, k.t),
                    "Others" to listOf(
                        k.p, k.b, k.c, k.j, k.m, k.l, k.q, k.r,
                        k.u, k.w, k.v, k.x
                    )
                ).values.flatten().filter { p.a.a.contains(it.a) }.map { flag ->
                    val value = when (flag) {
                        is com.yandex.passport.internal.flags.a_2,
                        is com.yandex.passport.internal.flags.h_2,
                        is com.yandex.passport.internal.flags.i_2 -> p.b.b(flag)
                        is com.yandex.passport.internal.flags.b_2<*> -> (p.b.b(flag) as Enum<*>).ordinal
                    }
                    // Flags of type a_2, h_2 or i_2 are written with the p.b.b value as is, while
                    // b_2 flags store their enum ordinal, so a third constant is written as 2.
                    // JSONObject.put replaces earlier values, so a name listed twice keeps the
                    // later one.
                    flag.a to value
                }.forEach { (name, value) ->
                    obj.put(name, value)
                }
                return Unit
            }
            // digest(bytes) hashes the certificate's encoded public key and then resets the
            // MessageDigest, so the same target can be reused for each certificate.
            14 -> return (value as X509Certificate).publicKey.encoded.let { (target as MessageDigest).digest(it) }
            15 -> {
                val timer = value as o3_2
                val activity = target as BouncerActivity
                val bouncerReporter = activity.z.bouncerReporter
                // Each list is copied while holding the lock on timer.b, and every time is shifted
                // by timer.a: a time of 1500 with timer.a at 1000 is reported as 500. associate
                // keeps only the last time for a repeated event name, while all_events keeps every
                // entry. The timer.c snapshot is added last, so any key it shares with these two
                // replaces them.
                bouncerReporter.o1(
                    y0_2.d,
                    mapOf(
                        "last_events" to synchronized(timer.b) { timer.b.toMutableList() }.associate { (name, time) -> name to (time.toLong() - timer.a) },
                        "all_events" to synchronized(timer.b) { timer.b.toMutableList() }.map { (name, time) -> mapOf("event" to name, "time" to (time.toLong() - timer.a)) }
                    ) + synchronized(timer.c) { timer.c.toMap() }
                )
                return Unit
            }
            // In this branch and the next three, the Context is only type-checked; the result
            // comes from target.get() alone.
            16 -> { (value as Context); val obj = (target as gc.a_2<*>).get(); return obj as S4.b_2 }
            17 -> { (value as Context); return (target as com.yandex.passport.internal.config.c_2).get() as S4.b_2 }
            18 -> { (value as Context); return (target as com.yandex.passport.internal.config.c_2).get() as S4.b_2 }
            19 -> { (value as Context); return (target as com.yandex.passport.internal.report.reporters.F_2).get() as S4.b_2 }
            20 -> {
                val it = (value as Number).toInt()
                val spanView = target as o_2
                // f is stored first, and the same value sets the top edge of the new g. Left, top
                // and right are inset by e, while the bottom is inset by e only when b() is true;
                // d is passed twice and !b() goes last.
                spanView.f = it
                spanView.g = o_2.a(
                    spanView.left + spanView.e.toFloat(),
                    it + spanView.e.toFloat(),
                    spanView.right - spanView.e.toFloat(),
                    spanView.bottom.toFloat() - if (spanView.b()) spanView.e else 0,
                    spanView.d,
                    spanView.d,
                    !spanView.b()
                )
                return Unit
            }
            21 -> {
                val iteratorChain = value as P4.p_2
                target as com.yandex.passport.internal.ui.bouncer.roundabout.items.m_2
                // g is handed to the chain before f, and that call order is kept.
                iteratorChain.a(target.g)
                iteratorChain.a(target.f)
                return Unit
            }
            22 -> { (value as com.yandex.passport.internal.ui.i_2); (target as com.yandex.passport.internal.ui.domik.smsauth.b_2).b.h(value as com.yandex.passport.internal.ui.i_2); return Unit }
            23 -> {
                value as Throwable?
                ((target as com.yandex.passport.internal.ui.sloth.almevo.I_2).d).close()
                return Unit
            }
            // In this branch and the next, each call builds a new object from target; the u_2
            // argument is only type-checked.
            24 -> { (value as com.yandex.passport.internal.ui.social.u_2); return com.yandex.passport.internal.ui.social.t_2(target as com.yandex.passport.internal.ui.base.m_2) }
            25 -> { (value as com.yandex.passport.internal.ui.social.u_2); return com.yandex.passport.internal.ui.social.s_2(target as com.yandex.passport.internal.account.k) }
            26 -> {
                value as Throwable?
                val r: Unit
                val scope = target as com.yandex.passport.sloth.h_2
                // Passes the fixed Q_2.c to scope.b.a whatever Throwable arrives.
                scope.b.a(com.yandex.passport.sloth.Q_2.c)
                r = Unit
                return r
            }
            27 -> {
                val r: Unit
                val address = value as String?
                val callback: s0_2 = target as Sd.s_2
                // A non-null address that fails the Nd.r_2.H0 check is sent as a phoneNumber
                // command. A null address, or one that passes H0, sends an a_2 command with an
                // empty JSONObject.
                if (address != null && !Nd.r_2.H0(address)) {
                    callback.Y(com.yandex.passport.sloth.command.v_2(mutableMapOf("phoneNumber" to address)))
                } else {
                    callback.Y(com.yandex.passport.sloth.command.a_2(JSONObject()))
                }
                r = Unit
                return r
            }
            28 -> {
                val name = value as String
                val controller = target as com.yandex.passport.sloth.ui.H_2 as com.yandex.passport.sloth.X_2
                val urls = controller.a.h
                // The map is read only when urls.a.d.d is true. The result is null otherwise, and
                // also when name is not a key in the map.
                val value1 = if (urls.a.d.d) (com.yandex.passport.sloth.url.a_2.b as Map<*, *>)[name] as String? else null
                return value1
            }
            else -> { (value as PendingIntent); (target as com.yandex.passport.sloth.ui.r_2).C.a(g.l_2(value.intentSender, null, 0, 0)); return Unit }
        }
    }
}
