/*
 * Packs fourteen small actions into one no-argument function object. The constructor stores a
 * numeric id and two untyped slots. invoke() picks a branch by id, casts the slots to the types
 * that branch needs and runs it. Ids 3, 4 and 5 return a computed value, and every other branch
 * returns Unit.
 */
package app.di2

import Sd.E_2
import app.metrica.ModuleLambda
import auth.webview.WebViewViewModel
import callbacks.EmptyCallback
import h0.W_2
import ic.n_2
import ic.w_2
import io.ktor.utils.io.B_2
import items.ListItem
import ke.g_2
import ke.j_2
import ke.k
import kotlin.jvm.internal.Ref
import me.d0_2
import me.x
import me.y_2
import app.json.d_2
import app.json.v_2
import oe.u_2
import ru.yandex.team.app.clean.webview.ui.AuthWebView
import ru.yandex.team.app.clean.webview.ui.YTeamWebView
import search.SearchFieldState
import selection.SelectableItem
import viewmodels.ItemClickAction
import viewmodels.ItemListViewModel
import viewmodels.SelectionAction
import viewmodels.SelectionViewModel
import y0.o_2
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Shared no-argument action; [id] selects what is done with [target] and [payload].
 */
internal class ActionRunnable(val id: Int, val target: Any?, val payload: Any?) : () -> Any? {

    /**
     * Shortcut for id 4, which casts target to y_2 and payload to String; note the parameters come
     * payload first, target second.
     */
    constructor(payload: String, target: y_2) : this(4, target, payload)

    /**
     * Casts happen only here, so a target or payload that does not fit the chosen id fails with
     * ClassCastException at call time, not at construction.
     */
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                (target as B_2).invoke(payload as String)
                return Unit
            }
            1 -> {
                // Each callback slot listed below is overwritten with a fresh object and the file
                // chooser is cleared before destroy(), so the view model stops referring to the
                // handlers set earlier.
                val pageStarted = ModuleLambda(1)
                val viewModel = target as WebViewViewModel
                viewModel.onPageStarted = pageStarted
                viewModel.onReceivedError = ModuleLambda(2)
                viewModel.onUrlChanged = EmptyCallback(2)
                viewModel.onPageFinished = ModuleLambda(3)
                viewModel.onFileChooser = null
                (payload as YTeamWebView).destroy()
                return Unit
            }
            2 -> {
                val authResult = ModuleLambda(4)
                val viewModel = target as WebViewViewModel
                viewModel.onAuthResult = authResult
                (payload as AuthWebView).destroy()
                return Unit
            }
            3 -> {
                val serializer = target as y_2
                // The x already stored in c is returned as is; only when c is null is a new one
                // built from the payload name and the size of b, calling k once per constant name
                // with false, e.g. three constants give x(name, 3) plus three k calls.
                var descriptor: d0_2? = serializer.c as x?
                if (descriptor == null) {
                    @Suppress("UNCHECKED_CAST")
                    val values = serializer.b as Array<Enum<*>>
                    val length = values.size
                    val serialName = payload as String
                    descriptor = x(serialName, length)
                    for (value in values) {
                        descriptor.k(value.name, false)
                    }
                }
                return descriptor
            }
            4 -> {
                val kind = k.f
                val typeParameters = arrayOf<g_2>()
                val serializer = target as y_2
                val builder = gg.i_2(10, serializer)
                return O7.a_2.n(payload as String, kind, typeParameters, builder)
            }
            5 -> {
                val map = LinkedHashMap<String, Int>()
                val json = payload as d_2
                val decodeCaseInsensitive = json.a.m
                val descriptor = target as g_2
                // Keys are lowercased only when json.a.m is set and the descriptor's g() equals
                // j_2.c.
                val lowercaseNames = decodeCaseInsensitive && descriptor.g() == j_2.c
                u_2.r(descriptor, json)
                val elementCount = descriptor.e()
                // Each element index gets every name from the v_2 annotation chosen by n_2.a1,
                // plus its lowercased element name when lowercasing applies, registered through
                // u_2.h; e.g. element 2 named UserId with alternative user_id gives keys user_id
                // and userid, both mapped to 2.
                for (index in 0 until elementCount) {
                    val annotations = descriptor.h(index) as Iterable<*>
                    val jsonNames = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is v_2) {
                            jsonNames.add(annotation)
                        }
                    }
                    val names = n_2.a1(jsonNames) as v_2?
                    if (names != null) {
                        val alternativeNames = names.names()
                        if (alternativeNames != null) {
                            for (alternativeName in alternativeNames) {
                                var name = alternativeName
                                if (lowercaseNames) {
                                    name = name.lowercase()
                                }
                                u_2.h(map, descriptor, name, index)
                            }
                        }
                    }
                    val lowercaseElementName = if (lowercaseNames) {
                        descriptor.f(index).lowercase()
                    } else {
                        null
                    }
                    if (lowercaseElementName != null) {
                        u_2.h(map, descriptor, lowercaseElementName, index)
                    }
                }
                // An empty map is replaced by w_2.a.
                return if (map.isEmpty()) w_2.a else map
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (ListItem) -> Any?).invoke(payload as ListItem)
                return Unit
            }
            7 -> {
                val viewModel = target as ItemListViewModel
                // The click is handed to E_2.A as an ItemClickAction with the scope obtained for
                // the view model; id 8 does the same for selection.
                val scope = androidx.lifecycle.d0_2.i(viewModel)
                val item = payload as ListItem
                E_2.A(scope, null, null, ItemClickAction(viewModel, item, null), 3)
                return Unit
            }
            8 -> {
                val viewModel = target as SelectionViewModel
                val scope = androidx.lifecycle.d0_2.i(viewModel)
                val item = payload as SelectableItem
                E_2.A(scope, null, null, SelectionAction(viewModel, item, null), 3)
                return Unit
            }
            9 -> {
                // The Ref is read when invoke() runs, so B_2 gets the latest value stored in the
                // shared ObjectRef.
                val value = (payload as Ref.ObjectRef<*>).element
                (target as B_2).invoke(value)
                return Unit
            }
            // The search text is emptied through the field's own onValueChange before o_2.b
            // receives the payload.
            10 -> {
                (target as SearchFieldState).onValueChange.invoke("")
                o_2.b(payload as o_2)
                return Unit
            }
            11 -> {
                sensing.RangeNotifierRemoval(target, payload).invoke()
                return Unit
            }
            12 -> {
                sensing.SensorUnregisterAction(target, payload).invoke()
                return Unit
            }
            else -> {
                (payload as W_2).setValue(true)
                // Any other id, negatives included, lands here: payload is set to true, then
                // target is called only if it is non-null.
                @Suppress("UNCHECKED_CAST")
                val action = target as (() -> Any?)?
                action?.invoke()
                return Unit
            }
        }
    }
}
