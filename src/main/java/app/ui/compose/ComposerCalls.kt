// Obfuscated Composer member names of the decompiled code -> androidx.compose.runtime.Composer's public API.
// Kotlin callers add `import app.ui.compose.*`; Java callers call the public method itself.
// A library composable called with the composer by hand goes through a bridge that runs it inside a
// composable lambda invoked with the caller's composer: `(block as (Composer, Int) -> Unit)(composer, 1)`.
package app.ui.compose

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

/** What r() returns: setting [d] registers the block that recomposes the scope (updateScope). */
class RestartScope(private val scope: ScopeUpdateScope) {
    var d: Function2<*, *, *>? = null
        set(value) {
            field = value
            @Suppress("UNCHECKED_CAST")
            if (value != null) scope.updateScope(value as (Composer, Int) -> Unit)
        }
}

/** Runs a composable lambda in the caller's composition (the bridge pattern). */
fun Composer.callComposable(block: Any) {
    @Suppress("UNCHECKED_CAST")
    (block as (Composer, Int) -> Unit)(this, 1)
}

fun Composer.W(key: Int): Composer = startRestartGroup(key)
fun Composer.r(): RestartScope? = endRestartGroup()?.let { RestartScope(it) }
fun Composer.U(key: Int) = startReplaceGroup(key)
fun Composer.V(key: Int) = startReplaceableGroup(key)
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.P() = startDefaults()
fun Composer.q() = endDefaults()
fun Composer.w(): Boolean = defaultsInvalid
fun Composer.x(): Boolean = skipping
fun Composer.N() = skipToGroupEnd()
fun Composer.H(): Any? = rememberedValue()
fun Composer.f0(value: Any?) = updateRememberedValue(value)
@OptIn(InternalComposeApi::class) fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)
fun Composer.g(value: Any?): Boolean = changed(value)
fun Composer.i(value: Any?): Boolean = changedInstance(value)
fun Composer.h(value: Boolean): Boolean = changed(value)
fun Composer.e(value: Int): Boolean = changed(value)
fun Composer.f(value: Long): Boolean = changed(value)
fun Composer.d(value: Float): Boolean = changed(value)
fun Composer.K(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || !skipping  // shouldExecute of later runtimes
fun Composer.S() = startNode()
fun Composer.Y() = startReusableNode()
fun <T> Composer.l(factory: () -> T) = createNode(factory)
fun Composer.i0() = useNode()
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
fun <V, T> Composer.c(value: V, block: T.(V) -> Unit) = apply(value, block)
val Composer.O: Boolean get() = inserting
val Composer.a: Applier<*> get() = applier
@OptIn(InternalComposeApi::class) val Composer.P: Int get() = compoundKeyHash  // read as a value; P() is startDefaults
// The same members under the descriptive names some files use.
fun Composer.end(isNode: Boolean) = p(isNode)
fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = K(flags, parametersChanged)
fun Composer.isSkipping(): Boolean = skipping
fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.changedObject(value: Any?): Boolean = changed(value)
fun Composer.changedInt(value: Int): Boolean = changed(value)
fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)
fun <V, T> Composer.applyChange(value: V, block: T.(V) -> Unit) = apply(value, block)
