/*
 * ActivityEffect and SecondaryActivityEffect launch suspend work with the current
 * ComponentActivity. ScreenEffects passes a model's back callback to u5.o_2.b and feeds its events
 * to model.onEvent, and OnStart and OnStop narrow OnLifecycleEvent to one event. Each composable
 * takes the N() branch when changed shows nothing new and x() is true. It builds its lambda only
 * when H() returned h0.k.a or a g/i check on an input is true. It then sets a lambda on r() that
 * calls the same function again. The plain helpers open a URI, keep a value in a view model and
 * mirror a flow into a snapshot list.
 */
package app.screen.state

import app.ui.compose.*

import Sd.E_2
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import h0.o_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import sb.s_2
import sb.t_2

val defaultFactory = DefaultFactory(1)

@JvmName("activityBackEffect")
fun ActivityEffect(changed: Int, composer: o_2) {
    composer.W(-1338639053)
    if (changed == 0 && composer.x()) {
        composer.N()
    } else {
        val activity = composer.k(LocalContext) as ComponentActivity
        val key = Unit
        composer.U(1347986629)
        val invalid = composer.i(activity)
        var effect = composer.H()
        if (invalid || effect === h0.k.a) {
            effect = SetPortraitOrientationSuspend(activity, null)
            composer.f0(effect)
        }
        composer.p(false)
        h0.b_2.f(composer, key, effect as Function2<*, *, *>)
    }
    composer.r()?.d = { c: o_2, _: Int -> ActivityEffect(h0.b_2.B(changed or 1), c) }
}

fun ScreenEffects(model: fh.i_2, composer: o_2, changed: Int) {
    composer.W(1820425397)
    // With changed 0, dirty is 4 when g(model) is true and 2 when it is false; if bits 1-2 of
    // changed are already set, they are kept as given. Dirty 2 takes the N() branch if x() is
    // true, while dirty 4 runs the body.
    val dirty = if ((changed and 6) == 0) (if (composer.g(model)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && composer.x()) {
        composer.N()
    } else {
        val impl = model as fh.k
        val enabled = impl.c.value as Boolean
        composer.U(-635272685)
        // This is true only when bits 1-3 of dirty equal 4, so dirty 4 gives true and dirty 2
        // gives false. onBack and the collector both capture model, so either one is rebuilt then.
        val modelChanged = (dirty and 0xe) == 4
        val empty = h0.k.a
        var onBack = composer.H()
        if (modelChanged || onBack === empty) {
            onBack = { model.onBack() }
            composer.f0(onBack)
        }
        composer.p(false)
        u5.o_2.b(enabled, onBack as Function0<*>, composer, 0, 0)
        val events = impl.d.a()
        composer.U(-635269331)
        val eventsChanged = composer.g(events) or modelChanged
        var effect = composer.H()
        if (eventsChanged || effect === empty) {
            val collector: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { events.collect { model.onEvent(it) } }
            effect = collector
            composer.f0(effect)
        }
        composer.p(false)
        h0.b_2.f(composer, events, effect as Function2<*, *, *>)
    }
    composer.r()?.d = { c: o_2, _: Int -> ScreenEffects(model, c, h0.b_2.B(changed or 1)) }
}

@JvmName("lifecycleScreen")
fun SecondaryActivityEffect(changed: Int, composer: o_2) {
    composer.W(-920724466)
    if (changed == 0 && composer.x()) {
        composer.N()
    } else {
        val activity = composer.k(LocalContext) as ComponentActivity
        val key = Unit
        composer.U(-442975235)
        val invalid = composer.i(activity)
        var effect = composer.H()
        if (invalid || effect === h0.k.a) {
            effect = ResetOrientationSuspend(activity, null)
            composer.f0(effect)
        }
        composer.p(false)
        h0.b_2.f(composer, key, effect as Function2<*, *, *>)
    }
    composer.r()?.d = { c: o_2, _: Int -> SecondaryActivityEffect(h0.b_2.B(changed or 1), c) }
}

@JvmName("lifecycleEffect")
fun OnLifecycleEvent(desiredEvent: Lifecycle.Event, block: () -> Unit, composer: o_2, changed: Int) {
    composer.W(-1403834282)
    // desiredEvent uses bits 1-3 (4 new, 2 same) and block uses bits 4-6 (32 new, 16 same). With
    // changed 0 and nothing new, dirty is 18, and 18 and 0x13 is 18, so N() runs if x() is true. A
    // new block gives 34, and 34 and 0x13 is 2, so the body runs.
    var dirty = if ((changed and 6) == 0) (if (composer.g(desiredEvent)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.i(block)) 32 else 16
    }
    if ((dirty and 0x13) == 18 && composer.x()) {
        composer.N()
    } else {
        val lifecycle = (composer.k(LocalLifecycleOwner) as LifecycleOwner).lifecycle
        composer.U(-1129269905)
        val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32) or composer.i(lifecycle)
        var effect = composer.H()
        if (invalid || effect === h0.k.a) {
            // The observer calls block only when the event equals desiredEvent, and the onDispose
            // block removes it from the same lifecycle it was added to.
            effect = { scope: androidx.compose.runtime.DisposableEffectScope -> val observer = LifecycleEventObserver { _, event -> if (event == desiredEvent) block() }; lifecycle.addObserver(observer); scope.onDispose { lifecycle.removeObserver(observer) } }
            composer.f0(effect)
        }
        composer.p(false)
        h0.b_2.d(listOf(lifecycle, desiredEvent, block), effect as Function1<*, *>, composer)
    }
    composer.r()?.d = { c: o_2, _: Int -> OnLifecycleEvent(desiredEvent, block, c, h0.b_2.B(changed or 1)) }
}

@JvmName("onStartEffect")
fun OnStart(onStart: () -> Unit, composer: o_2, changed: Int) {
    composer.W(-1726653556)
    val dirty = if ((changed and 6) == 0) (if (composer.i(onStart)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && composer.x()) {
        composer.N()
    } else {
        // Shifting onStart's bits 1-3 left by 3 places them in OnLifecycleEvent's block slot, and
        // 6 fills the event slot. For example, dirty 4 gives 32 or 6 = 38. There, 38 and 6 is 6,
        // so g(desiredEvent) is skipped, and 38 and 0x70 is 32, so invalid is true.
        OnLifecycleEvent(Lifecycle.Event.ON_START, onStart, composer, ((dirty shl 3) and 0x70) or 6)
    }
    composer.r()?.d = { c: o_2, _: Int -> OnStart(onStart, c, h0.b_2.B(changed or 1)) }
}

@JvmName("onStopEffect")
fun OnStop(onStop: () -> Unit, composer: o_2, changed: Int) {
    composer.W(2094937074)
    val dirty = if ((changed and 6) == 0) (if (composer.i(onStop)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && composer.x()) {
        composer.N()
    } else {
        OnLifecycleEvent(Lifecycle.Event.ON_STOP, onStop, composer, ((dirty shl 3) and 0x70) or 6)
    }
    composer.r()?.d = { c: o_2, _: Int -> OnStop(onStop, c, h0.b_2.B(changed or 1)) }
}

fun s_2.getSelectedValue(): Any? {
    val selectedKey = a().a
    val item = selectedKey.last()
    return (item as t_2).b
}

fun Context.openUriInBrowser(uri: Uri) {
    val browserIntent = Intent(Intent.ACTION_VIEW, uri)

    // Получаем "домашнюю" страницу, чтобы определить приложение-браузер по умолчанию
    val browserPackageName = packageManager.resolveActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com")),
        PackageManager.MATCH_DEFAULT_ONLY
    )?.activityInfo?.packageName

    // The package is pinned only if it also handles uri; for example, a scheme the default browser
    // does not accept leaves the choice to the system.
    if (browserPackageName != null &&
        packageManager.queryIntentActivities(browserIntent, 0).any { it.activityInfo.packageName == browserPackageName }
    ) {
        browserIntent.setPackage(browserPackageName)
    }
    startActivity(browserIntent) // Запускаем через контекст
}

/**
 * Returns a value stored in a CallbackViewModel found under the String key from ze.d_2.H0, which
 * is given a factory that makes a random UUID. The owner is the one H2.b_2.a returns, and a null
 * owner throws IllegalStateException.
 */
fun <T> rememberViewModel(
    init: (ConstraintClickListener) -> T,
    composer: o_2,
): T {
    composer.U(335183770)
    val inputs = arrayOf<Any>()
    composer.U(1191088442)
    var keyFactory = composer.H()
    if (keyFactory === h0.k.a) {
        keyFactory = { java.util.UUID.randomUUID().toString() }
        composer.f0(keyFactory)
    }
    composer.p(false)
    val key = ze.d_2.H0(inputs, null, keyFactory as Function0<*>, composer, 3072, 6) as String
    composer.V(1729797275)
    val owner = H2.b_2.a(composer)
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else G2.a_2.b
    composer.V(1673618944)
    val viewModel = ze.d_2.r0(owner, CallbackViewModel::class, key, null, extras)
    composer.p(false)
    composer.p(false)
    val holder = viewModel as CallbackViewModel
    // The view model keeps the value across recompositions; UNSET marks one not yet initialised
    val value = holder.value
    // init runs only while holder.value is UNSET, and its result is stored, so a later call that
    // reaches the same view model returns it. Each return follows one p(false), which gives four
    // p(false) calls to match the four U/V calls.
    if (value === CallbackViewModel.UNSET) {
        val created = init(ConstraintClickListener(holder))
        holder.value = created
        composer.p(false)
        return created
    }
    composer.p(false)
    @Suppress("UNCHECKED_CAST")
    return value as T
}

/**
 * Returns an empty list at once. E_2.A receives viewModelScope and a SuspendCollectLambda for flow
 * and the list, and that lambda replaces the list's content on each emission.
 */
fun ViewModel.collectToState(flow: Vd.i_2<*>): SnapshotStateList<Any?> {
    val state = SnapshotStateList<Any?>()
    E_2.A(viewModelScope, null, null, SuspendCollectLambda(flow, state, null), 3)
    return state
}
