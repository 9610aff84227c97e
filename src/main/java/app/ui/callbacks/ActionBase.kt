/*
 * Holds one of several unrelated roles in a single class, where the integer kind picks what the
 * untyped owner and data fields hold and which methods may be called. Each constructor stores its
 * kind and fills owner and data with the objects that role needs, such as a header value and its
 * parameters, a tokenizer, a reusable int pair, a receiver and its delegate, or a lazy view. The
 * methods cast owner and data back to the types their role expects, so calling a method meant for
 * another kind fails with a ClassCastException. Subclasses override the open defaults to supply
 * filters, views, offsets and values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.callbacks

import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.view.MenuItem
import android.view.View
import androidx.collection.SimpleArrayMap as SmallMap
import androidx.core.internal.view.SupportMenuItem as CompatMenuItem
import androidx.core.os.CancellationSignal as CancelSignal
import androidx.fragment.app.SpecialEffectsController.Operation
import androidx.appcompat.view.menu.MenuItemWrapperICS as MenuItemWrapper
import com.bumptech.glide.load.model.ModelLoader as RoundaboutWidgetHolder
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory as DisablePhonishUseCase
import com.yandex.pulse.ComponentParams
import cursor.Position
import delegate.ActivityDelegate
import errors.StateException
import errors.ValueException
import io.ktor.http.HeaderValueParam as HeaderParameter
import http.HeaderSyntax
import mediastore.MediaUriLoader
import parsing.Tokenizer
import receiver.CallbackReceiver
import text.TextSource
import variations.VariationEntry
import java.io.File

abstract class ActionBase : ItemHolder<View>, ModelLoaderFactory<Uri, Any> {

    /**
     * Role selector; the shown constructors use 2 for a header value, 3 for an int pair, 4 for a
     * tokenizer, 5 for a dotted path segment, 6 for variations and 8 for a receiver delegate, and
     * the docs below give 9 for a compose destination.
     */
    @JvmField
    val kind: Int

    /**
     * Second role slot; its type depends on kind, for example a List of header parameters, an
     * IntArray, a Lazy view or an ActivityDelegate.
     */
    @JvmField
    var data: Any? = null

    /**
     * First role slot; for kind 8 it holds the registered CallbackReceiver, and it is null while
     * nothing is registered.
     */
    @JvmField
    var owner: Any? = null

    constructor(kind: Int, owner: Any?, data: Any?) {
        this.kind = kind
        this.owner = owner
        this.data = data
    }

    /** A compose destination (kind 9): its screen name and the content that ComposeScreen shows. */
    constructor(kind: Int, objectName: String, content: @androidx.compose.runtime.Composable () -> Unit) : this(kind, objectName, content as Any?)

    /** The screen name of a compose destination (kind 9). */
    val objectName: Any? get() = owner

    /**
     * A kind 5 path segment: toString prints the parent's text, a dot, then value, so a chain of
     * parents builds a dotted path.
     */
    constructor(parent: ActionBase?, value: String) {
        kind = 5
        owner = parent
        data = value
    }

    /**
     * Both branches store the context in owner, which the ctx getter and wrapMenuItem read back.
     */
    constructor(ctx: Context, kind: Int) {
        this.kind = kind
        // Kind 11 keeps only the context and never creates the lazy view, so view must not be
        // called on it.
        when (kind) {
            11 -> owner = ctx
            else -> {
                owner = ctx
                // The root view is created on first access.
                data = lazy { createView() }
            }
        }
    }

    /**
     * A kind 2 header value: owner is the main text, data the parameters that toString appends and
     * parameter looks up.
     */
    constructor(content: String, parameters: List<HeaderParameter>) {
        kind = 2
        owner = content
        data = parameters
    }

    constructor(source: TextSource) {
        kind = 4
        owner = source
        val tokenizer = Tokenizer()
        val position = Position(3)
        position.offset = 0
        position.line = 1
        tokenizer.position = position
        tokenizer.buffer = StringBuilder()
        tokenizer.source = source
        data = tokenizer
    }

    /**
     * Kind 3 owns a two-slot array that makePair fills and returns again on each call.
     */
    constructor() {
        kind = 3
        data = IntArray(2)
    }

    /**
     * Copies each variation into an array in the map's iteration order; an empty map gives an
     * empty array.
     */
    constructor(params: ComponentParams) {
        kind = 6
        owner = params
        val entries = arrayOfNulls<VariationEntry>(params.variations.size)
        data = entries
        var i = 0
        for ((key, value) in params.variations) {
            entries[i] = VariationEntry(key, value, 1)
            i++
        }
    }

    /**
     * Owner stays null until register creates the receiver.
     */
    constructor(delegate: ActivityDelegate) {
        kind = 8
        data = delegate
    }

    /**
     * Needs data to be the Class of the loaded model and owner a Context; it asks the factory for
     * a File loader and a Uri loader for that same class and combines them in one MediaUriLoader.
     */
    override fun build(stringFeatures: DisablePhonishUseCase): RoundaboutWidgetHolder<Uri, Any> {
        val dataClass = data as Class<Any>
        val fileFeature = stringFeatures.build(File::class.java, dataClass)
        val uriFeature = stringFeatures.build(Uri::class.java, dataClass)
        return MediaUriLoader(owner as Context, fileFeature, uriFeature, dataClass)
    }

    /**
     * Does nothing when owner is null; otherwise unregisters and nulls owner, so a later register
     * makes a new receiver.
     */
    open fun clear() {
        val receiver = owner as CallbackReceiver?
        if (receiver != null) {
            try {
                (data as ActivityDelegate).context.unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
                // The receiver was not registered.
            }
            owner = null
        }
    }

    /**
     * Owner must be the Operation and data its cancellation signal.
     */
    open fun complete() {
        val operation = owner as Operation
        val signal = data as CancelSignal
        operation.completeSpecialEffect(signal)
    }

    override fun teardown() {
    }

    // The roles below are given by subclasses; the defaults match nothing and build nothing.
    open fun createIntentFilter(): IntentFilter = IntentFilter()

    open fun getOffsets(index: Int): IntArray? = null

    open fun getCount(): Int = 0

    /**
     * Throws ClassCastException when owner is not a Context, as with kinds 2, 4 and 5.
     */
    override val ctx: Context
        get() = owner as Context

    /**
     * Compat items are wrapped once and cached in data by item, so repeated calls return the same
     * wrapper; other items come back unchanged.
     */
    open fun wrapMenuItem(item: MenuItem): MenuItem? {
        if (item is CompatMenuItem) {
            if (data == null) {
                data = SmallMap<CompatMenuItem, MenuItem>(0)
            }
            val cache = data as SmallMap<CompatMenuItem, MenuItem>
            var cached = cache.get(item)
            if (cached == null) {
                cached = MenuItemWrapper(owner as Context, item)
                cache.put(item, cached)
            }
            return cached
        }
        return item
    }

    /**
     * Returns null for negative input or offset equal to size; otherwise it fills and returns the
     * one shared array, so makePair(2, 5) gives [2, 5] and the next call overwrites it.
     */
    open fun makePair(offset: Int, size: Int): IntArray? {
        return if (offset < 0 || size < 0 || offset == size) null
        else {
            val pair = data as IntArray
            pair[0] = offset
            pair[1] = size
            pair
        }
    }

    open fun getText(): String {
        val text = owner as String?
        if (text == null) {
            throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
        }
        return text
    }

    // Hook for subclasses; does nothing by default.
    open fun View.prepareView() {
    }

    /**
     * Example: a GONE view with a final state of INVISIBLE counts as unchanged, while GONE to
     * VISIBLE does not; requireView throws when the fragment has no view.
     */
    open fun isStateUnchanged(): Boolean {
        val operation = owner as Operation
        val view = operation.fragment.requireView()
        val state = with(Operation.State) { view.asOperationState() }
        val finalState = operation.finalState
        // The state counts as unchanged when both match, or when neither is VISIBLE, so only a
        // move into or out of VISIBLE counts as a change.
        return state == finalState || state != Operation.State.VISIBLE && finalState != Operation.State.VISIBLE
    }

    /**
     * The lazy view from the context constructor calls this on first access, so any subclass that
     * reads view must override it.
     */
    open fun ContextHolder.createView(): View = throw IllegalStateException("kind $kind builds no view")

    open fun onChange() {
    }

    /**
     * The first read runs createView and later reads return the same view; it fails for kinds
     * whose data is not a Lazy, such as 11.
     */
    override val view: View
        get() = (data as Lazy<*>).value as View

    /**
     * Names match ignoring case, and the first match wins when a name repeats; null means no such
     * parameter.
     */
    open fun parameter(name: String): String? {
        val parameters = data as List<HeaderParameter>
        for (index in 0..parameters.lastIndex) {
            val parameter = parameters[index]
            if (parameter.name.equals(name, ignoreCase = true)) {
                return parameter.value
            }
        }
        return null
    }

    @Throws(ValueException::class, StateException::class)
    open fun buildValue(): String = throw StateException()

    open fun getRange(index: Int): IntArray? = null

    /**
     * Clearing first keeps one receiver from being registered twice, and an empty filter leaves
     * nothing registered.
     */
    open fun register() {
        clear()
        val filter = createIntentFilter()
        if (filter.countActions() == 0) {
            return
        }
        // With the default clear, owner is null here, so each registration uses a new receiver.
        if (owner == null) {
            owner = CallbackReceiver(12, this)
        }
        (data as ActivityDelegate).context.registerReceiver(owner as CallbackReceiver, filter)
    }

    override fun toString(): String {
        when (kind) {
            2 -> {
                val parameters = data as List<HeaderParameter>
                val content = owner as String
                // With no parameters the text is returned as-is, with no separators added.
                if (parameters.isEmpty()) {
                    return content
                }
                // Each parameter adds "; " and "=" (3 chars) plus its name and value; quoting can
                // make the result longer, and the builder then grows.
                val size = content.length + parameters.sumOf { it.name.length + it.value.length + 3 }
                val builder = StringBuilder(size)
                builder.append(content)
                for (index in 0..parameters.lastIndex) {
                    val parameter = parameters[index]
                    builder.append("; ")
                    builder.append(parameter.name)
                    builder.append("=")
                    val value = parameter.value
                    // A value that already is a properly quoted string is written as-is.
                    var quoted = false
                    // Checks that each inner quote is escaped: for "a\"b" the quote at index 3 has
                    // one backslash before it (odd) so the scan goes on and hits the final quote,
                    // while in "a"b" the inner quote has none, which clears quoted. The two-char
                    // value "" stops at once with quoted still true.
                    if (value.length >= 2 && value.first() == '"' && value.last() == '"') {
                        quoted = true
                        var start = 1
                        do {
                            val quoteIndex = value.indexOf('"', start)
                            if (quoteIndex == value.lastIndex) {
                                break
                            }
                            var slashes = 0
                            var i = quoteIndex - 1
                            while (value[i] == '\\') {
                                slashes++
                                i--
                            }
                            if (slashes % 2 == 0) {
                                quoted = false
                                break
                            }
                            start = quoteIndex + 1
                        } while (start < value.length)
                    }
                    // An empty value is always written as "", and an unquoted value is quoted when
                    // any char is in HeaderSyntax.separatorChars.
                    val needsQuotes = value.isEmpty() ||
                        !quoted && value.any { HeaderSyntax.separatorChars.contains(it) }
                    if (needsQuotes) {
                        // Escapes tab, newline, carriage return, quote and backslash with a
                        // backslash before wrapping the value in quotes.
                        val escaped = StringBuilder("\"")
                        for (ch in value) {
                            when (ch) {
                                '\t' -> escaped.append("\\t")
                                '\n' -> escaped.append("\\n")
                                '\r' -> escaped.append("\\r")
                                '"' -> escaped.append("\\\"")
                                '\\' -> escaped.append("\\\\")
                                else -> escaped.append(ch)
                            }
                        }
                        builder.append(escaped.append("\"").toString())
                    } else {
                        builder.append(value)
                    }
                }
                return builder.toString()
            }

            5 -> {
                val value = data as String
                val parent = owner as ActionBase?
                return parent?.toString()?.let { "$it.$value" } ?: value
            }

            else -> return super.toString()
        }
    }
}
