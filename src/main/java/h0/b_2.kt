// Compose runtime's top-level functions under the decompiled name b_2 (Updater.set, LaunchedEffect,
// DisposableEffect, CompositionLocalProvider, collectAsState, mutableStateOf ...). The composables run
// through a composable lambda invoked with the caller's composer (see app/ui/compose/ComposerCalls.kt).
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package h0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags
import app.ui.compose.callComposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Static entries onto Compose runtime functions. The composable ones run inside callComposable on
 * the composer the caller passes. Function types arrive unchecked, so each cast assumes the
 * caller's lambda already has the matching shape.
 */
object b_2 {
    @JvmStatic fun B(flags: Int): Int = updateChangedFlags(flags)
    @JvmStatic fun r() = invalidApplier()
    @JvmStatic fun t(value: Any?) = mutableStateOf(value)
    @JvmStatic fun p(calculation: Function0<*>) = derivedStateOf(calculation)
    /**
     * Updater.set runs block with the node as receiver and value as argument when the node is new
     * or value differs from the one recorded at this position.
     */
    @JvmStatic fun y(composer: Composer, value: Any?, block: Function2<*, *, *>) =
        Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)

    /**
     * The block starts when this position enters composition and is cancelled and restarted
     * whenever key changes.
     */
    @JvmStatic fun f(composer: Composer, key: Any?, block: Function2<*, *, *>) =
        composer.callComposable(@androidx.compose.runtime.Composable { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) })

    @JvmStatic fun d(key: Any?, effect: Function1<*, *>, composer: Composer) =
        composer.callComposable(@androidx.compose.runtime.Composable {
            DisposableEffect(key, effect as DisposableEffectScope.() -> DisposableEffectResult)
        })

    @JvmStatic fun a(provided: ProvidedValue<*>, content: Function2<*, *, *>, composer: Composer, changed: Int) =
        composer.callComposable(@androidx.compose.runtime.Composable {
            // Content runs through currentComposerRun, inside the provider's lambda, so it reads
            // the provided value.
            CompositionLocalProvider(provided) { currentComposerRun(content) }
        })

    @JvmStatic fun l(flow: StateFlow<*>, composer: Composer): State<*> {
        var state: State<*>? = null
        // State is assigned inside the lambda, so the assertion below relies on callComposable
        // having run it before returning.
        composer.callComposable(@androidx.compose.runtime.Composable { state = flow.collectAsState() })
        return state!!
    }

    @JvmStatic fun k(flow: Flow<*>, initial: Any?, context: CoroutineContext?, composer: Composer, changed: Int, defaults: Int): State<*> {
        var state: State<*>? = null
        composer.callComposable(@androidx.compose.runtime.Composable {
            // When bit 2 of defaults is set, the empty context is used. For example, defaults = 2
            // ignores context, while defaults = 0 with a null context throws at the assertion.
            state = (flow as Flow<Any?>).collectAsState(initial, if (defaults and 2 != 0) EmptyCoroutineContext else context!!)
        })
        return state!!
    }
}

/**
 * Runs content with the composer current at this point, which is the one inside
 * CompositionLocalProvider's content.
 */
@androidx.compose.runtime.Composable
private fun currentComposerRun(content: Function2<*, *, *>) =
    androidx.compose.runtime.currentComposer.callComposable(content)
