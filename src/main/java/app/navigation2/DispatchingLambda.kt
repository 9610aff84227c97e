/*
 * Runs one of many unrelated single-argument behaviours through a single function class, picked by
 * an integer kind fixed at construction. invoke casts both its argument and the captured target to
 * the types that kind expects, so a kind paired with the wrong values fails with
 * ClassCastException. Some kinds hand off to WebServiceModelLambda or ScreenshotShareLambda; the
 * rest run inline and mostly return Unit, a String or a built object.
 */
package app.navigation2

import A0.H_2
import A0.I_2

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

import androidx.core.content.FileProvider

import app.debugmenu.AppLogViewModel
import app.debugmenu.NotificationsViewModel

import app.gap.model.ServiceViewModelFactoryImpl
import app.gap.model.WebViewViewModelFactoryImpl


import java.io.File
import java.io.FileOutputStream

import app.keys.KeySpecs
import app.keys.Listener

import kotlin.jvm.internal.F_2
import kotlin.jvm.internal.G_2
import kotlin.jvm.internal.Ref

import lists.IndexedRowContent

import locator.ServiceLink
import app.launch.ServiceLocator

import logmodel.AppLogEntry
import logstore.AppLogDao

import app.navigation.Navigator

import app.promo.ItemContent

import ru.yandex.team.app.clean.app.AppActivity


import service.ServiceParams
import service.ServiceViewModel

import trip.DocumentIndexLambda

import auth.webview.WebViewViewModel

/**
 * Single-argument function object whose behaviour is selected by [kind];
 * [target] is the value the selected behaviour works on. Kinds 26 to 28 (the tray api's request
 * bodies) stand in tray/TaskRequestBody, kind 16 (share a screenshot) in ScreenshotShareLambda, kind 0
 * (the web-service page's model) in WebServiceModelLambda.
 */
class DispatchingLambda(
    val kind: Int,
    val target: Any?,
) : (Any?) -> Any? {

    /**
     * Ignores the dao and captures only the entry under kind 13, so invoking it writes that entry
     * when given a connection.
     */
    constructor(dao: AppLogDao, entry: AppLogEntry) : this(13, entry)

    /**
     * Kinds that only run a side effect return Unit; kinds 1, 2, 6, 9 and 11 return text, and
     * kinds 0, 7, 8, 16 and 17 return whatever their branch produces.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> WebServiceModelLambda(target).invoke(arg)
            // Compares by identity, so a collection containing itself prints "(this Collection)"
            // instead of recursing forever while rendering its elements.
            1 -> if (arg === target as AbstractCollection<*>) "(this Collection)" else arg.toString()
            // Renders one map entry as key=value; for example an entry with key 1 whose value is
            // the map itself gives "1=(this Map)", which avoids endless recursion.
            2 -> {
                val entry = arg as Map.Entry<*, *>
                val map = target as AbstractMap<*, *>
                val key = entry.key
                val value = entry.value
                StringBuilder()
                    .append(if (key === map) "(this Map)" else key.toString())
                    .append('=')
                    .append(if (value !== map) value.toString() else "(this Map)")
                    .toString()
            }
            3 -> {
                val builder = arg as ke.a_2
                // Adds the "type" element before "value"; both are added with an empty annotation
                // list and the flag false.
                builder.a("type", me.q0_2.b, emptyList(), false)
                builder.a(
                    "value",
                    O7.a_2.o(
                        "kotlinx.serialization.Polymorphic<" + (target as ie.e_2).a.p() + ">",
                        ke.i_2.c,
                        emptyArray<ke.g_2>()
                    ),
                    emptyList(),
                    false
                )
                // Clears the builder's b list after both elements are added.
                builder.b = emptyList()
                Unit
            }
            4 -> {
                // A null cause does nothing; a non-null cause is passed on only when the l() check
                // on the channel returns false.
                val cause = arg as Throwable?
                if (cause != null) {
                    val channel = target as io.ktor.utils.io.k
                    if (!channel.l()) {
                        channel.e(cause)
                    }
                }
                Unit
            }
            5 -> {
                // The throwable is ignored; any completion, with or without an error, runs the
                // target.
                arg as Throwable?
                (target as Bb.i_2).invoke()
                Unit
            }
            6 -> {
                // The index must be valid for both f and g, or the lookup throws; the result reads
                // "name: text".
                val index = arg as Int
                val descriptor = target as ke.h_2
                "${descriptor.f[index]}: ${descriptor.g[index].a()}"
            }
            7 -> {
                // Ignores the context and returns the captured target unchanged.
                arg as Context
                target as i3.k
            }
            8 -> {
                // Ignores the argument and builds a new i3.k from the captured Context on every
                // call.
                arg as mh.g_2
                i3.k(target as Context)
            }
            9 -> {
                val projection = arg as Dc.B_2
                val variance = projection.a
                // A null variance stands for a star projection and yields "*".
                if (variance == null) {
                    "*"
                } else {
                    val type = projection.b
                    // Uses a(true) when the type is a G_2, otherwise its toString.
                    val text = (type as? G_2)?.a(true) ?: type.toString()
                    // The switch map turns the variance ordinal into a case; for example case 2
                    // with type text "String" gives "in String", and an unmapped case throws.
                    when (F_2.`$SwitchMap$Dc$C_2`[variance.ordinal]) {
                        1 -> text
                        2 -> "in $text"
                        3 -> "out $text"
                        else -> throw Gb.e_2(0)
                    }
                }
            }
            10 -> {
                val builder = arg as ke.a_2
                @Suppress("UNCHECKED_CAST")
                builder.b = (target as me.y_2).c as List<Annotation>
                Unit
            }
            11 -> {
                // Same shape as kind 6, but names come from e and texts from i(index).
                val index = arg as Int
                val descriptor = target as me.d0_2
                "${descriptor.e[index]}: ${descriptor.i(index).a()}"
            }
            12 -> {
                val builder = arg as ke.a_2
                val serializer = target as me.r0_2
                // The first, second and third elements are added in this order, each with an empty
                // annotation list.
                builder.a("first", serializer.a.descriptor, emptyList(), false)
                builder.a("second", serializer.b.descriptor, emptyList(), false)
                builder.a("third", serializer.c.descriptor, emptyList(), false)
                Unit
            }
            13 -> {
                val connection = arg as c3.a_2
                val entry = target as AppLogEntry
                val statement = connection.d("INSERT OR REPLACE INTO `app_log_table` (`id`,`log`,`type`,`timestamp`) VALUES (nullif(?, 0),?,?,?)")
                try {
                    statement.f(1, entry.id)
                    val log = entry.log
                    if (log == null) {
                        statement.h(2)
                    } else {
                        statement.i(2, log)
                    }
                    val type = entry.type
                    if (type == null) {
                        statement.h(3)
                    } else {
                        statement.i(3, type)
                    }
                    statement.f(4, entry.timestamp)
                    statement.k()
                } finally {
                    statement.close()
                }
                Unit
            }
            14 -> {
                val node = arg as ne.n_2
                val encoder = target as oe.x
                // The key must be a String, or the cast throws before N runs.
                encoder.N(ic.n_2.J0(encoder.a) as String, node)
                Unit
            }
            15 -> {
                val node = arg as ne.n_2
                @Suppress("UNCHECKED_CAST")
                (target as Ref.ObjectRef<Any?>).element = node
                Unit
            }
            16 -> ScreenshotShareLambda(target).invoke(arg)
            17 -> {
                val factory = arg as ServiceViewModelFactoryImpl
                val link = target as ServiceLink
                // The params are built from the link before any dependency is read.
                val params = ServiceParams(link.key, link.path)
                val graphs = factory.graphs
                val context = graphs.appGraph.applicationContextModule.context
                // Called with the application context before any provider is read.
                p3.A_2.p(context)
                val appGraph = graphs.appGraph
                val authSession = appGraph.authSessionProvider.get()
                val metricaReporter = appGraph.metricaReporterProvider.get()
                val fetchRepository = appGraph.fetchRepositoryProvider.get()
                val fetchCache = appGraph.fetchCacheProvider.get()
                val profileRepository = graphs.retainedGraph.profileRepositoryProvider.get()
                // Throws NullPointerException if no current navigator is set when the model is
                // built.
                val navigator = Navigator.current!!
                val toastManager = appGraph.toastManagerProvider.get()
                val deeplinkManager = appGraph.deeplinkManagerProvider.get()
                ServiceViewModel(
                    context, authSession, metricaReporter, fetchRepository, fetchCache,
                    profileRepository, navigator, toastManager, deeplinkManager, params
                )
            }
            18 -> {
                val scope = arg as Q.h_2
                // Header and subheader are added before the rows.
                Q.h_2.n(scope, KeySpecs.header)
                Q.h_2.n(scope, KeySpecs.subheader)
                val listener = target as Listener
                // The row count is fixed from the listener's entries at this call.
                val size = listener.entries().size
                val row = IndexedRowContent(1, listener)
                Q.h_2.p(scope, size, null, p0.b_2(1399289774, row, true), 6)
                Unit
            }
            19 -> {
                // The boolean is ignored; every call runs the target.
                arg as Boolean
                (target as () -> Any?).invoke()
                Unit
            }
            20 -> {
                val scope = arg as Q.h_2
                // The state must hold a List, or the cast throws; its size at this call sets the
                // item count.
                val items = (target as NotificationsViewModel).state.value as List<*>
                val size = items.size
                val contentType = DocumentIndexLambda(items, 4)
                val content = ItemContent(items, 2)
                scope.o(size, null, contentType, p0.b_2(-632812321, content, true))
                Unit
            }
            21 -> {
                val scope = arg as Q.h_2
                val model = target as AppLogViewModel
                // The row count is the number of logs at the time of the call.
                val size = model.logs.size
                val row = IndexedRowContent(2, model)
                Q.h_2.p(scope, size, null, p0.b_2(2069305905, row, true), 6)
                Unit
            }
            22 -> {
                val scope = arg as I_2
                val frame = target as Ej.o_2
                // NaN marks an unset value. If either of d and e is set, the unset one defaults to
                // 0.5; for example d=NaN, e=0.2 passes (0.5, 0.2).
                if (!frame.d.isNaN() || !frame.e.isNaN()) {
                    scope.r(H_2.h(if (frame.d.isNaN()) 0.5f else frame.d, if (!frame.e.isNaN()) frame.e else 0.5f))
                }
                // Each of f through k and n is applied only when set.
                if (!frame.f.isNaN()) {
                    scope.f(frame.f)
                }
                if (!frame.g.isNaN()) {
                    scope.g(frame.g)
                }
                if (!frame.h.isNaN()) {
                    scope.i(frame.h)
                }
                if (!frame.i.isNaN()) {
                    scope.s(frame.i)
                }
                if (!frame.j.isNaN()) {
                    scope.t(frame.j)
                }
                if (!frame.k.isNaN()) {
                    scope.m(frame.k)
                }
                // If either of l and m is set, both k and l are called and the unset one defaults
                // to 1.0.
                if (!frame.l.isNaN() || !frame.m.isNaN()) {
                    scope.k(if (frame.l.isNaN()) 1.0f else frame.l)
                    scope.l(if (!frame.m.isNaN()) frame.m else 1.0f)
                }
                if (!frame.n.isNaN()) {
                    scope.b(frame.n)
                }
                Unit
            }
            23 -> {
                val scope = arg as wb.c_2
                val key = Db.G_2.a
                val attributes = scope.j.a(key, g4.a_2(21)) as Vb.j_2
                @Suppress("UNCHECKED_CAST")
                val configurations = scope.l.d as LinkedHashMap<Any?, Any?>
                val plugin = target as Db.F_2
                // Throws if no configuration is stored under this plugin's key.
                val configure = configurations[plugin.key]!!
                @Suppress("UNCHECKED_CAST")
                val prepared = plugin.w(configure as (Any?) -> Any?)
                plugin.m(prepared, scope)
                attributes.f(plugin.key, prepared)
                Unit
            }
            24 -> {
                // The throwable is ignored; the target is closed in every case.
                arg as Throwable?
                (target as zb.c_2).close()
                Unit
            }
            else -> {
                // Any kind not matched above lands here, including negative ones.
                val scope = arg as I_2
                val state = target as h0.Q0_2
                // The same state value goes to both k and l; it must be a Number, or the cast
                // throws.
                scope.k((state.value as Number).toFloat())
                scope.l((state.value as Number).toFloat())
                Unit
            }
        }
    }
}
