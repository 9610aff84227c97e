/*
 * A single zero-argument callback that does one of many unrelated jobs, picked by the kind code
 * fixed at construction. Each branch casts the stored target to the type it expects. It then
 * either builds and returns a value, or performs side effects and returns true or Unit. Kinds 0
 * through 28 each have their own branch and every other value falls to the last one, so a kind
 * paired with the wrong target fails at its first cast.
 */
package app.ui

import W.L0_2
import W.j0_2
import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.account_upgrade.AccountUpgraderActivity
import com.yandex.passport.internal.ui.authsdk.AuthSdkActivity
import io.appmetrica.analytics.IReporterYandex
import java.io.File

/**
 * kind and target must be chosen together; the return type is Any? because branches yield values,
 * true, or Unit.
 */
class LazyProvider(private val kind: Int, private val target: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Returns the target itself; a null target yields null.
        0 -> target as d1.g_2?
        1 -> (target as j0_2).d()
        2 -> L0_2(target as K.q0_2, 0.0f)
        3 -> {
            // The a() result of the target is passed on to build a q1.j_2.
            val url = (target as q1.k).a()
            q1.j_2(url)
        }
        4 -> {
            val source = target as W2.b_2
            val helper = (source.a.b as d3.c_2).K()
            W2.d_2(W2.a_2(helper))
        }
        // The safe cast gives null when the target is null or not an ob.j_2; otherwise the Int
        // held in f is returned.
        5 -> ((target as K.V_2?) as? ob.j_2)?.let { it.f.value as Int? }
        6 -> {
            // The b field must be a View; its context provides the platform input method service,
            // looked up by the "input_method" name.
            val source = target as Y.p_2
            (source.b as View).context.getSystemService("input_method") as InputMethodManager
        }
        7 -> {
            val source = target as Y.v_2
            // Passing false creates the connection in non-full-editor mode over source.a.
            BaseInputConnection(source.a, false)
        }
        8 -> {
            val node = target as Z.m_2
            // The field is cleared before the three S0.f_2 calls, which run in the order o, n, m;
            // branch 9 repeats the same sequence for Z.p_2 with z.
            node.E = null
            S0.f_2.o(node)
            S0.f_2.n(node)
            S0.f_2.m(node)
            true
        }
        9 -> {
            val node = target as Z.p_2
            node.z = null
            S0.f_2.o(node)
            S0.f_2.n(node)
            S0.f_2.m(node)
            true
        }
        10 -> {
            val source = target as h0.Q0_2
            // The current value must be a z0.d_2; a new one is built from its a field.
            z0.d_2((source.value as z0.d_2).a)
        }
        11 -> {
            val owner = target as androidx.lifecycle.p0_2
            androidx.lifecycle.d0_2.h(owner)
        }
        12 -> {
            val state = target as b0.q0_2
            // The context comes from the static accessor on b0.q0_2, and d0 is then called on it
            // with b0.p0_2.c.
            val context = b0.q0_2.a(state)
            context.d0(b0.p0_2.c)
        }
        13 -> {
            val url = target as b0.v0_2
            // Nothing happens unless a is set. Then o0 is called, and q is called only when both c
            // and its b are non-null. The branch returns Unit in every case.
            if (url.a != null) {
                ic.t_2.o0(url.b, b0.E_2(1, 5))
                url.c?.let {
                    val browser = it.b
                    if (browser != null) {
                        browser.q(it, null)
                    }
                }
            }
            Unit
        }
        14 -> {
            val consumer = target as b1.a_2
            // g is cleared before a() runs. The finally keeps the trace section balanced even if
            // a() throws.
            consumer.g = null
            Trace.beginSection("OnPositionedDispatch")
            try {
                consumer.a()
            } finally {
                Trace.endSection()
            }
            Unit
        }
        15 -> {
            val filter = target as File
            // The absolute path is removed from c2.S_2.c while holding the monitor of c2.S_2.d.
            synchronized(c2.S_2.d) {
                c2.S_2.c.remove(filter.absolutePath)
            }
            Unit
        }
        16 -> {
            val target = target as com.yandex.passport.internal.e_2
            // d() is checked first, so a signature for which both d() and c() hold reports
            // "production"; if neither holds, the result is "unknown".
            val signature = ze.d_2.J0(target.a.packageManager, target.a.packageName)
            if (signature.d()) "production" else if (signature.c()) "development" else "unknown"
        }
        17 -> {
            val source = target as com.yandex.passport.internal.impl.M_2
            val reporter: IReporterYandex = source.a_4
            z9.d_2(source, reporter)
        }
        18 -> (target as com.yandex.passport.internal.report.d_2).a.c.value as String
        19 -> L2.b_2.a((target as com.yandex.passport.internal.sloth.performers.h_2).a)
        20 -> (target as AccountUpgraderActivity).viewModelStore
        21 -> ((target as AuthSdkActivity).C.value as PassportProcessGlobalComponent).flagRepository
        22 -> {
            val owner = target as com.yandex.passport.internal.ui.authsdk.f_2
            // The provider is built from the store, default factory and creation extras of the
            // object returned by X().
            val store = owner.X()
            val provider = y3.k(
                store.viewModelStore,
                store.defaultViewModelProviderFactory,
                store.defaultViewModelCreationExtras,
            )
            val modelClass = B.a_2.F(com.yandex.passport.internal.ui.authsdk.u_2::class.java)
            // The key joins the default-key prefix with the o() result of the class. A null o()
            // throws IllegalArgumentException instead of creating the model.
            provider.u(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" +
                (modelClass.o() ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")))
                    as com.yandex.passport.internal.ui.authsdk.u_2
        }
        23 -> {
            val target = target as O4.f_2
            target.setVisibility(0)
            Unit
        }
        24 -> {
            val source = target as com.yandex.passport.internal.ui.bouncer.sloth.b_2
            // All three sloth-style branches (24, 25, 28 and else) build v4.b_2(19, false), assign
            // its b, and return a().c().
            val sloth = v4.b_2(19, false)
            val vm = source.b
            // Only this branch copies e into the view model before b is built from it.
            vm.e = source.e
            sloth.b = source.a.a(source.c, vm, source.d)
            sloth.a().c()
        }
        25 -> {
            val source = target as com.yandex.passport.internal.ui.challenge.delete.L
            val sloth = v4.b_2(19, false)
            val vm = source.b
            sloth.b = source.a.a(source.c, vm, source.d)
            sloth.a().c()
        }
        26 -> {
            val bridge = target as P4.o_2
            // d(0) is called before c(0).
            bridge.d(0)
            bridge.c(0)
            Unit
        }
        27 -> {
            val source = target as com.yandex.passport.internal.ui.domik.samlsso.i_2
            val args = source.f
            // Throws IllegalStateException when the arguments are null or lack "auth_url_param".
            args?.getString("auth_url_param") ?: run {
                throw IllegalStateException("auth url is missing")
            }
        }
        28 -> {
            val source = target as com.yandex.passport.internal.ui.sloth.s_2
            val sloth = v4.b_2(19, false)
            sloth.b = com.yandex.passport.internal.ui.sloth.g_2.b(source.a, source.b, null, 6)
            sloth.a().c()
        }
        else -> {
            // Catches every kind outside 0..28, including negative values.
            val source = target as com.yandex.passport.internal.ui.sloth.authsdk.s_2
            val sloth = v4.b_2(19, false)
            sloth.b = com.yandex.passport.internal.ui.sloth.g_2.b(source.a, source.b, null, 6)
            sloth.a().c()
        }
    }
}
