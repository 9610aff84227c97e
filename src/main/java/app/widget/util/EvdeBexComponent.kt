/*
 * Gathers static helpers that share almost no state. The largest part turns a tree of widget
 * elements into RemoteViews: createRemoteViews builds a translation context, translateElement
 * inserts and configures one view per element, and translateChildren recurses through the tree
 * with toGravity mapping alignments. Several Compose functions record which arguments changed in
 * dirty bit masks and keep lambdas in composer slots. They run their bodies only when those masks
 * say so. Reflection helpers choose a getter or setter caller for a property from its JVM
 * signature. The rest covers tracing, parcels, charsets, channels and read-only copies. The two
 * trace fields are the only shared state, and isTraceEnabled fills them on first use below API 29.
 */
package app.widget.util

import A0.H_2
import Bd.Z_2
import Db.v0_2
import Gc.E0_2
import Gc.J_2
import Gc.m0_2
import Gc.w0_2
import Hc.B_2
import O.c0_2
import Q0.e0_2
import Sd.E_2
import T0.M_2
import T2.D_2
import Ud.x
import Vd.d0_2
import android.content.ComponentName
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.Trace
import android.util.Log
import android.util.SizeF
import android.view.Gravity
import android.view.View
import android.widget.RemoteViews
import androidx.compose.foundation.layout.LayoutWeightElement
import d.C_2
import d1.O_2
import de.p_2
import de.v_2
import de.w_2
import app.ui.screen.L0_2
import app.ui.screen.x1_2
import app.gap.Q_2
import com.bumptech.glide.module.GlideModule
import h0.k
import h0.o_2
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.nio.charset.Charset
import java.nio.charset.CharsetDecoder
import java.nio.charset.CharsetEncoder
import java.time.DateTimeException
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.SSLException
import o2.q_2
import o2.r_2
import o2.u_2
import q2.A0_2
import q2.A_2
import q2.C0_2
import q2.G_2
import q2.H0_2
import q2.I_2
import q2.L
import q2.N0_2
import q2.O0_2
import q2.P0_2
import q2.S0_2
import q2.V0_2
import q2.u0_2
import q2.x0_2
import x2.j_2
import x2.l_2
import x2.t_2
import z2.K_2

object EvdeBexComponent {

    /**
     * Holds the value that isTraceEnabled reads from Trace.TRACE_TAG_APP. It stays 0 until the
     * first reflective lookup below API 29 succeeds, and every later call passes it to
     * isTagEnabledMethod.
     */
    @JvmField
    var traceTagApp: Long = 0

    /**
     * Reflective handle to Trace.isTagEnabled(long). While it is null, isTraceEnabled repeats the
     * lookup of both fields on its next call, so a failed lookup is retried rather than
     * remembered.
     */
    @JvmField
    var isTagEnabledMethod: Method? = null

    const val defaultFlags: Int = 0

    /**
     * Splits period.f() into whole years (f() / 12) and leftover months (f() % 12) and uses
     * period.b as the day count. For f() = 14 and b = 3 this gives 1 year, 2 months and 3 days.
     * The main branch negates all three, so the values become -1, -2 and -3. It passes the year
     * and month parts to e4.g_2.R to get one month step, then applies that step and the day step
     * to the wrapped LocalDate.
     */
    @JvmStatic
    fun plusPeriod(
        date: v_2,
        period: de.c_2
    ): v_2 {
        val days = period.b
        val result: v_2
        // Negating Int.MIN_VALUE overflows back to Int.MIN_VALUE, so a day count at that extreme
        // is routed to the else branch. That branch applies the parts through w_2.a without
        // negating them, in the order years, months, days.
        if (days != Int.MIN_VALUE && period.f() % 12 != Int.MIN_VALUE) {
            val negatedYears = -(period.f() / 12)
            val negatedMonths = -(period.f() % 12)
            val negatedDays = -days
            val totalMonths = e4.g_2.R(negatedYears, negatedMonths)
            val localDate = date.a
            try {
                // A zero step skips the LocalDate call and keeps the same instance. Months are
                // applied before days, so a month-end clamp happens before the day shift.
                val withMonths = if (totalMonths != 0) localDate.plusMonths(totalMonths.toLong()) else localDate
                val withDays = if (negatedDays != 0) withMonths.plusDays(negatedDays.toLong()) else withMonths
                result = v_2(withDays)
            } catch (e: DateTimeException) {
                // LocalDate throws DateTimeException when a step leaves its supported range; that
                // failure surfaces as Gb.e_2 carrying both dates in the message.
                throw Gb.e_2("The result of adding $localDate to $date is out of LocalDate range.")
            }
        } else {
            val years = period.f() / 12
            result = w_2.a(w_2.a(w_2.a(date, years, p_2.c), period.f() % 12, p_2.b), days, p_2.a)
        }
        return result
    }

    /**
     * Loads the class named by s1 and creates it through its no-argument constructor. A missing
     * class becomes IllegalArgumentException. Any reflective failure during construction becomes
     * RuntimeException through throwInstantiationError. An object that does not implement
     * GlideModule becomes RuntimeException naming that object.
     */
    @JvmStatic
    fun instantiateGlideModule(s1: String): GlideModule {
        val clazz: Class<*>
        clazz = try {
            Class.forName(s1)
        } catch (e: ClassNotFoundException) {
            throw IllegalArgumentException("Unable to find GlideModule implementation", e)
        }
        val module: Any
        module = try {
            clazz.getDeclaredConstructor().newInstance()
        } catch (e: InstantiationException) {
            // throwInstantiationError always throws but is declared to return Unit. The throw
            // after it gives each catch branch the Nothing type that the assignment to module
            // needs, and it is never reached.
            throwInstantiationError(clazz, e)
            throw NullPointerException()
        } catch (e: IllegalAccessException) {
            throwInstantiationError(clazz, e)
            throw NullPointerException()
        } catch (e: NoSuchMethodException) {
            throwInstantiationError(clazz, e)
            throw NullPointerException()
        } catch (e: InvocationTargetException) {
            throwInstantiationError(clazz, e)
            throw NullPointerException()
        }
        if (module !is GlideModule) {
            throw RuntimeException(
                "Expected instanceof GlideModule, but found: " + module
            )
        }
        return module
    }

    /**
     * Returns a painter kept in a composer slot. The painter is rebuilt only when composer.g
     * reports a change in drawable or imagePlugins, or when the slot still holds k.a by identity;
     * otherwise the stored painter is reused. BitmapDrawable is wrapped from its bitmap by F0.a_2
     * and ColorDrawable from its color by F0.b_2. Any other drawable is passed to Ca.c_2 after
     * mutate().
     */
    @JvmStatic
    fun rememberDrawablePainter(
        drawable: Drawable?,
        imagePlugins: List<Any?>,
        composer: o_2
    ): F0.c_2 {
        composer.V(409244552)
        composer.V(1168861164)
        val changed = composer.g(drawable) or composer.g(imagePlugins)
        var painter = composer.H()
        if (changed || painter === k.a) {
            painter = when (drawable) {
                is BitmapDrawable -> {
                    F0.a_2(A0.e_2(drawable.bitmap))
                }

                is ColorDrawable -> {
                    F0.b_2(H_2.c(drawable.color))
                }

                else -> {
                    // mutate() gives this drawable its own state, so changes made through the
                    // painter do not spread to other drawables loaded from the same resource.
                    Ca.c_2(drawable!!.mutate(), 0)
                }
            }
            composer.f0(painter)
        }
        val resource = painter as F0.c_2
        // The three composer.V calls above are matched by exactly three composer.p(false) calls,
        // here and at the end. Removing or reordering one would leave the groups unbalanced.
        composer.p(false)
        Ve.c_2.F(drawable)
        composer.V(1134167668)
        val painterPlugins = ArrayList<Any?>()
        for (plugin in imagePlugins) {
        }
        val iterator = painterPlugins.iterator()
        if (iterator.hasNext()) {
            throw android.support.v4.media.c_2.g(iterator)
        }
        composer.p(false)
        composer.p(false)
        return resource
    }

    /**
     * Stores owner under the resource-id key instead of the plain tag. Other code can read it back
     * with view.getTag(2131362741), and the view's untagged slot stays free.
     */
    @JvmStatic
    fun setViewTagData(
        view: View,
        owner: C_2
    ) {
        view.setTag(2131362741, owner)
    }

    /**
     * context.b(parent, index) derives a separate context for each child from the parent view and
     * the child's position, so the same child type placed at a different index gets a different
     * context. Children past the tenth are dropped without any log.
     */
    @JvmStatic
    fun translateChildren(
        views: RemoteViews,
        context: V0_2,
        parent: u0_2,
        children: ArrayList<*>
    ) {
        // At most ten children are translated.
        children.take(10).forEachIndexed { index, child ->
            translateElement(views, context.b(parent, index), child as o2.p_2)
        }
    }

    /**
     * Always throws RuntimeException naming the class, with the reflective failure as cause.
     * Callers rely on it never returning.
     */
    @JvmStatic
    fun throwInstantiationError(
        c1: Class<*>,
        e1: ReflectiveOperationException
    ) {
        throw RuntimeException(
            "Unable to instantiate GlideModule implementation for $c1",
            e1
        )
    }

    /**
     * Maps horizontal alignment values 0, 2 and 1 to START, END and CENTER_HORIZONTAL. Vertical
     * values 0, 2 and 1 map to TOP, BOTTOM and CENTER_VERTICAL. The two results are ORed, because
     * Gravity keeps the two axes in separate bits. For example, horizontal 2 with vertical 1
     * yields Gravity.END or Gravity.CENTER_VERTICAL. An unknown value on either axis only logs a
     * warning and falls back to START or TOP, so a bad alignment never stops translation.
     */
    @JvmStatic
    fun toGravity(alignment: x2.c_2): Int {
        val horizontal = alignment.a
        val horizontalGravity = when {
            x2.a_2.b(horizontal, 0) -> Gravity.START
            x2.a_2.b(horizontal, 2) -> Gravity.END
            x2.a_2.b(horizontal, 1) -> Gravity.CENTER_HORIZONTAL
            else -> {
                Log.w("GlanceAppWidget", "Unknown horizontal alignment: " + x2.a_2.c(horizontal))
                Gravity.START
            }
        }

        val vertical = alignment.b
        val verticalGravity = when {
            x2.b_2.b(vertical, 0) -> Gravity.TOP
            x2.b_2.b(vertical, 2) -> Gravity.BOTTOM
            x2.b_2.b(vertical, 1) -> Gravity.CENTER_VERTICAL
            else -> {
                Log.w("GlanceAppWidget", "Unknown vertical alignment: " + x2.b_2.c(vertical))
                Gravity.TOP
            }
        }

        return horizontalGravity or verticalGravity
    }

    /**
     * The result is read-only in every case: the shared empty list, a singleton, or an
     * unmodifiable wrapper around a fresh ArrayList copy. Later changes to the argument do not
     * show through the result, and any attempt to modify the result throws
     * UnsupportedOperationException.
     */
    @JvmStatic
    fun unmodifiableListCopy(list: List<Any?>): List<Any?> =
        when (list.size) {
            0 -> emptyList()
            1 -> Collections.singletonList(list.first())
            else -> Collections.unmodifiableList(ArrayList(list))
        }

    /**
     * Works like unmodifiableListCopy. The LinkedHashMap copy keeps the argument's iteration order
     * for two or more entries, and a single entry becomes an immutable singleton map.
     */
    @JvmStatic
    fun unmodifiableMapCopy(map: Map<Any?, Any?>): Map<Any?, Any?> =
        when (map.size) {
            0 -> emptyMap()
            1 -> {
                val entry = map.entries.first()
                Collections.singletonMap(entry.key, entry.value)
            }

            else -> Collections.unmodifiableMap(LinkedHashMap(map))
        }

    /**
     * The first value is always -1. SSLException is tested before IOException because it is a
     * subclass of IOException; with the branches swapped, TLS failures would be reported as 2
     * instead of 3. Every other throwable, including non-I/O errors, maps to 1.
     */
    @JvmStatic
    fun toErrorInfo(e1: Throwable): Ia.h_2 = Ia.h_2(
        -1,
        when (e1) {
            is SSLException -> 3
            is IOException -> 2
            else -> 1
        }
    )

    // XORs each byte of every segment reachable through the cursor with the key, cycling
    // through the key, so the data can be encoded or decoded with the same call.
    @JvmStatic
    fun xorBytes(cursor: Fe.h_2, key: ByteArray) {
        val keyLength = key.size
        // keyOffset survives from one segment to the next, so the key keeps cycling where the
        // previous segment stopped. With a 3-byte key and two 2-byte segments, the key indices
        // used are 0, 1 and then 2, 0.
        var keyOffset = 0
        do {
            val data = cursor.e
            var position = cursor.f
            val end = cursor.g
            // A segment whose data array is null is left untouched, but the cursor still moves
            // past it.
            if (data != null) {
                while (position < end) {
                    // Storing keyIndex + 1 instead of a running count keeps keyOffset at most
                    // keyLength. It therefore cannot overflow however many bytes pass through.
                    val keyIndex = keyOffset % keyLength
                    data[position] = (data[position].toInt() xor key[keyIndex].toInt()).toByte()
                    position++
                    keyOffset = keyIndex + 1
                }
            }
            val currentOffset = cursor.d
            val buffer = cursor.a!!
            // Meeting cursor.a.b at cursor.d before the loop condition fails ends the walk with
            // IllegalStateException("no more bytes") instead of a silent stop.
            if (currentOffset == buffer.b) {
                throw IllegalStateException("no more bytes")
            }
            // The next position is 0 when offset is -1, and otherwise offset plus the segment
            // length g - f. The walk ends only when cursor.b returns -1 for that position.
            val offset = cursor.d
        } while (cursor.b(if (offset == -1L) 0L else offset + (cursor.g - cursor.f)) != -1)
    }

    /**
     * Picks a view type for element from its concrete class and inserts that view. A0_2.b is used
     * for containers and receives the child count; A0_2.c is used for leaf elements. Type-specific
     * RemoteViews setters follow, and then T5.c_2.l applies the element's modifier to the inserted
     * view. Containers recurse through translateChildren, and a size box recurses straight into
     * its one child. Any other element class throws IllegalArgumentException naming that class.
     */
    @JvmStatic
    fun translateElement(
        views: RemoteViews,
        context: V0_2,
        element: o2.p_2
    ) {
        when (element) {
            is j_2 -> {
                val alignment = element.e
                val insertedView = A0_2.b(
                    views, context, C0_2.Box, element.c.size, element.d,
                    x2.a_2(alignment.a), x2.b_2(alignment.b)
                )
                T5.c_2.l(context, views, element.d, insertedView)
                val children = element.c
                // Each child's modifier is extended with q2.a_2 built from the box alignment and
                // stored back through item.c. This has to happen before translateChildren runs, or
                // the children would be translated without it.
                for (child in children) {
                    val item = child as o2.p_2
                    item.c(item.b().a(q2.a_2(element.e)))
                }
                translateChildren(views, context, insertedView, children)
            }

            is q_2 -> {
                // Below API 31 a button must already have been replaced by a box holding its text.
                // Reaching this branch there throws with the message below.
                if (Build.VERSION.SDK_INT < 31) {
                    throw IllegalStateException("Buttons in Android R and below are emulated using a EmittableBox containing the text.")
                }
                val insertedView = A0_2.c(views, context, C0_2.Button, element.d)
                // Writes text fields a, b and c of the element into the button view with 16 as the
                // last argument; the text branch passes 48 instead.
                va.c_2.T(views, context, insertedView.a, element.a, element.b, element.c, 16)
                // The modifier gets L(element.f) and then G_2 with 16. It is stored back into
                // element.d before T5.c_2.l reads it, so the button's modifier is changed
                // permanently by translation.
                val withEnabled = element.d.a(L(element.f))
                val padding = 16f
                element.d = withEnabled.a(G_2(C2.c_2(padding)))
                // K_2.c with 16 and 8 is added only when the modifier has no A_2.F entry, so a
                // modifier that already has one keeps its own.
                if (element.d.b(null, A_2.F) == null) {
                    element.d = K_2.c(element.d, padding, 8f)
                }
                T5.c_2.l(context, views, element.d, insertedView)
            }

            is l_2 -> {
                val selectableGroup = q2.v_2.r
                // RadioRow is chosen only on API 31 and up and only when the modifier contains
                // q2.v_2.r. On older versions such a row falls back to a plain Row.
                val layoutType =
                    if (Build.VERSION.SDK_INT >= 31 && element.d.d(selectableGroup)) C0_2.RadioRow else C0_2.Row
                val insertedView = A0_2.b(
                    views, context, layoutType, element.c.size, element.d,
                    null, x2.b_2(element.f)
                )
                // For a row, element.e supplies the horizontal alignment and element.f the
                // vertical one. The column branch passes them as (f, e), because there element.f
                // is its horizontal alignment.
                val gravity = toGravity(x2.c_2(element.e, element.f))
                views.setInt(insertedView.a, "setGravity", gravity)
                // The modifier is applied with a copy of the context made by V0_2.a. The children
                // still receive the unmodified context through translateChildren.
                T5.c_2.l(
                    V0_2.a(context, 0, false, null, null, null, 0L, true, null, 28671),
                    views, element.d, insertedView
                )
                val children = element.c
                translateChildren(views, context, insertedView, children)
                if (element.d.d(selectableGroup)) {
                    consumeElements(children)
                }
            }

            is x2.k -> {
                val selectableGroup = q2.v_2.r
                // Uses the same rule as the row branch: RadioColumn needs both API 31 and q2.v_2.r
                // in the modifier.
                val layoutType =
                    if (Build.VERSION.SDK_INT >= 31 && element.d.d(selectableGroup)) C0_2.RadioColumn else C0_2.Column
                val insertedView = A0_2.b(
                    views, context, layoutType, element.c.size, element.d,
                    x2.a_2(element.f), null
                )
                val gravity = toGravity(x2.c_2(element.f, element.e))
                views.setInt(insertedView.a, "setGravity", gravity)
                T5.c_2.l(
                    V0_2.a(context, 0, false, null, null, null, 0L, true, null, 28671),
                    views, element.d, insertedView
                )
                val children = element.c
                translateChildren(views, context, insertedView, children)
                if (element.d.d(selectableGroup)) {
                    consumeElements(children)
                }
            }

            is B2.a_2 -> {
                val insertedView = A0_2.c(views, context, C0_2.Text, element.d)
                va.c_2.T(views, context, insertedView.a, element.a, element.b, element.c, 48)
                T5.c_2.l(context, views, element.d, insertedView)
            }

            is x2.m_2 -> {
                // This element carries only a modifier, so the Frame view is inserted and the
                // modifier applied with nothing else set.
                val insertedView = A0_2.c(views, context, C0_2.Frame, element.a)
                T5.c_2.l(context, views, element.a, insertedView)
            }

            is r_2 -> {
                // The layout is chosen by content scale: 0 selects the crop views, 1 the fit views
                // and 2 the fill-bounds views. The decorative flag from Ve.c_2.r picks between
                // each pair, so scale 2 with the flag true gives ImageFillBoundsDecorative. Any
                // other scale logs a warning and uses the non-decorative ImageFit.
                val decorative = Ve.c_2.r(element)
                val contentScale = element.d
                val layoutType = when {
                    x2.i_2.a(contentScale, 0) ->
                        if (decorative) C0_2.ImageCropDecorative else C0_2.ImageCrop

                    x2.i_2.a(contentScale, 1) ->
                        if (decorative) C0_2.ImageFitDecorative else C0_2.ImageFit

                    x2.i_2.a(contentScale, 2) ->
                        if (decorative) C0_2.ImageFillBoundsDecorative else C0_2.ImageFillBounds

                    else -> {
                        Log.w("GlanceAppWidget", "Unsupported ContentScale user: " + x2.i_2.b(element.d))
                        C0_2.ImageFit
                    }
                }
                val insertedView = A0_2.c(views, context, layoutType, element.a)
                val provider = element.b
                val viewId = insertedView.a
                // A provider of type o2.a_2 sets the image by resource id and one of type o2.f_2
                // sets it by bitmap. Any other provider throws before a color filter or bounds are
                // applied.
                if (provider is o2.a_2) {
                    views.setImageViewResource(viewId, provider.a)
                } else {
                    if (provider !is o2.f_2) {
                        throw IllegalArgumentException("An unsupported ImageProvider type was used.")
                    }
                    views.setImageViewBitmap(viewId, provider.a)
                }
                val colorFilter = element.c
                if (colorFilter != null) {
                    val androidContext = context.a
                    // A tint filter is handed to v2.a_2 on API 31 and up. Older versions resolve
                    // the color with the Android context and pass it to setColorFilter.
                    if (colorFilter is o2.A_2) {
                        val tint = colorFilter.a
                        if (Build.VERSION.SDK_INT >= 31) {
                            v2.a_2.a.a(context, views, tint, viewId)
                        } else {
                            views.setInt(viewId, "setColorFilter", H_2.E(tint.a(androidContext)))
                        }
                    } else {
                        if (colorFilter !is S0_2) {
                            throw IllegalArgumentException("An unsupported ColorFilter was used.")
                        }
                        // A filter of type S0_2 is applied only up to API 30. There the resolved
                        // color is set as the color filter, and its alpha channel also sets image
                        // alpha, so 0x80FF0000 gives an alpha of 128. On API 31 and up nothing is
                        // applied and only an error is logged, with a fresh Throwable for the
                        // stack.
                        if (Build.VERSION.SDK_INT <= 30) {
                            val argb = H_2.E(colorFilter.a.a(androidContext))
                            views.setInt(viewId, "setColorFilter", argb)
                            views.setInt(viewId, "setImageAlpha", Color.alpha(argb))
                        } else {
                            Log.e(
                                "GlanceAppWidget",
                                "There is no use case yet to support this colorFilter in S+ versions.",
                                Throwable()
                            )
                        }
                    }
                }
                T5.c_2.l(context, views, element.a, insertedView)
                // Fitted images adjust their bounds when either dimension wraps its content.
                var adjustViewBounds = false
                // Only scale 1 can enable bounds adjustment. Height is read only when width is not
                // wrap content, and setAdjustViewBounds is written even when the value is false.
                if (x2.i_2.a(element.d, 1)) {
                    val width = element.a.b(null, v2.b_2.i) as t_2?
                    val wrapContent = C2.g_2.a
                    if (width?.a == wrapContent) {
                        adjustViewBounds = true
                    } else {
                        val height = element.a.b(null, v2.b_2.j) as x2.n_2?
                        if (height?.a == wrapContent) {
                            adjustViewBounds = true
                        }
                    }
                }
                views.setBoolean(viewId, "setAdjustViewBounds", adjustViewBounds)
            }

            is I_2 -> {
                val insertedView = A0_2.c(views, context, C0_2.CircularProgressIndicator, element.a)
                val viewId = insertedView.a
                // setProgressBar takes the view id, max, progress and indeterminate flag, so this
                // call shows an indeterminate indicator with max and progress at 0.
                views.setProgressBar(viewId, 0, 0, true)
                // The tint is applied only on API 31 and up. A C2.i_2 color is wrapped into a
                // ColorStateList, a C2.j_2 color is passed through its a value, and any other
                // color type is only logged.
                if (Build.VERSION.SDK_INT >= 31) {
                    val color = element.b
                    if (color is C2.i_2) {
                        androidx.core.widget.i_2.h(
                            views, viewId, "setIndeterminateTintList",
                            ColorStateList.valueOf(H_2.E(color.a))
                        )
                    } else if (color is C2.j_2) {
                        androidx.core.widget.i_2.g(views, viewId, "setIndeterminateTintList", color.a)
                    } else {
                        Log.w("GlanceAppWidget", "Unexpected progress indicator color: $color")
                    }
                }
                T5.c_2.l(context, views, element.a, insertedView)
            }

            is q2.K_2 -> {
                val children = element.c
                // A size box with more than one child throws. An empty one inserts no view at all,
                // and a single child is translated with the same context without any view for the
                // box itself.
                if (children.size > 1) {
                    throw IllegalArgumentException(
                        "Size boxes can only have at most one child " + children.size +
                                ". The normalization of the composition tree failed."
                    )
                }
                val child = children.firstOrNull() as o2.p_2?
                if (child != null) {
                    translateElement(views, context, child)
                }
            }

            else -> {
                throw IllegalArgumentException(
                    "Unknown element type ${element::class.java.canonicalName}"
                )
            }
        }
    }

    /**
     * Builds the translation context from the Android context. Configuration layoutDirection 1 is
     * View.LAYOUT_DIRECTION_RTL and sets the right-to-left flag, and each call starts its own
     * AtomicInteger(1) and AtomicBoolean(false). The root then takes one of two paths: a single
     * element translated into one layout, or one layout per size box combined according to the
     * size mode of the first box.
     */
    @JvmStatic
    fun createRemoteViews(
        context: Context,
        appWidgetId: Int,
        root: H0_2,
        layoutConfiguration: x0_2,
        size: Int,
        name: ComponentName
    ): RemoteViews {
        val translationContext = V0_2(
            context, appWidgetId,
            context.resources.configuration.layoutDirection == 1,
            layoutConfiguration, -1, false, AtomicInteger(1), u0_2(null, 0, 0, 7),
            AtomicBoolean(false), 9205357640488583168L, -1, -1, false, null, name
        )
        val views = root.c

        // If any top-level child is not a size box, single() requires exactly one child in total;
        // more than one throws IllegalArgumentException. An empty list passes all{} and reaches
        // views.first(), which throws NoSuchElementException.
        if (!views.all { it is q2.K_2 }) {
            val element = views.single() as o2.p_2
            // A0_2.a creates the root layout. layout.b is the id from which the child context is
            // derived through translationContext.b(layout.b, 0), and the element is written into
            // layout.a.
            val layout = A0_2.a(translationContext, element.b(), size)
            val childContext = V0_2.a(
                translationContext.b(layout.b, 0), 0, false, AtomicInteger(1), null,
                AtomicBoolean(false), 0L, false, null, 32447
            )
            val remoteViews = layout.a
            translateElement(remoteViews, childContext, element)
            return remoteViews
        }

        // handle boxing for correctly sized composition.
        val sizeMode = (views.first() as q2.K_2).e
        val viewsByMaxSize = views
            .map {
                val sizeBox = it as q2.K_2
                val maxSize = sizeBox.d
                val layout = A0_2.a(translationContext, sizeBox.b(), size)
                val childContext = V0_2.a(
                    translationContext.b(layout.b, 0), 0, false, AtomicInteger(1), null,
                    AtomicBoolean(false), maxSize, false, null, 31935
                )
                val remoteViews = layout.a
                translateElement(remoteViews, childContext, sizeBox)
                // SizeF takes width then height, so q1.h_2.b(maxSize) supplies the width and
                // q1.h_2.a(maxSize) the height of the key for this box's views.
                SizeF(q1.h_2.b(maxSize), q1.h_2.a(maxSize)) to remoteViews
            }

        val boxedView: RemoteViews
        // Size mode P0_2 requires exactly one box, and single() throws otherwise. Only O0_2 and
        // N0_2.a may produce several layouts; any other mode throws Gb.e_2(0).
        if (sizeMode !is P0_2) {
            if (sizeMode !is O0_2 && sizeMode != N0_2.a) {
                throw Gb.e_2(0)
            }
            boxedView = if (Build.VERSION.SDK_INT >= 31) {
                // On API 31 and up the pairs become a map from SizeF to views passed to
                // q2.b_2.a.a. toMap keeps the later view when two boxes have equal sizes.
                q2.b_2.a.a(viewsByMaxSize.toMap())
            } else {
                when (viewsByMaxSize.size) {
                    1, 2 -> {}
                    else -> throw IllegalArgumentException("unsupported views size")
                }
                viewsByMaxSize.map { (_, view) -> view }
                    .let { remoteViews ->
                        when (remoteViews.size) {
                            1 -> remoteViews[0]
                            // The two-argument RemoteViews constructor takes the landscape layout
                            // first and the portrait one second. The first translated box becomes
                            // the landscape layout, so the order of boxes matters below API 31.
                            2 -> RemoteViews(remoteViews[0], remoteViews[1])
                            else -> throw IllegalArgumentException(
                                "There must be between 1 and 2 views."
                            )
                        }
                    }
            }
        } else {
            boxedView = viewsByMaxSize.single().second
        }

        return boxedView
    }

    // Sends without suspending when possible, otherwise blocks the calling thread until sent.
    @JvmStatic
    fun trySendBlocking(channel: x, element: Any?) {
        // Only a result of type Ud.l_2 leads to the blocking path. Any other result returns at
        // once with no further work.
        val result = channel.j(element)
        if (result is Ud.l_2) {
            @Suppress("UNCHECKED_CAST")
            val sendBlock = Ud.o_2(channel, element, null) as suspend Any?.() -> Any?
            E_2.E(lc.k.a, sendBlock)
        }
    }

    // Walks the semantics tree depth-first and reports every visible node that can scroll
    // vertically, together with its depth and bounds.
    @JvmStatic
    fun collectScrollCaptureCandidates(node: a1.m_2, depth: Int, onCandidate: v0_2) {
        // The stack starts with 16 empty slots and holds nodes still to be examined in this call.
        val stack = j0.e_2(arrayOfNulls<a1.m_2>(16))
        var children = node.g(false, false, false)
        while (true) {
            // Children are appended at index stack.c and taken back from the end, so the last
            // child appended is examined first.
            stack.e(stack.c, children)
            while (true) {
                val stackSize = stack.c
                if (stackSize == 0) {
                    return
                }
                val current = stack.l(stackSize - 1) as a1.m_2
                // A node for which M_2.k is true is dropped along with its whole subtree, because
                // its children are never pushed.
                if (M_2.k(current)) {
                    continue
                }
                val config = current.d
                val properties = config.a
                // A node whose properties contain a1.p_2.i is skipped together with its subtree,
                // just like the previous check.
                if (properties.c(a1.p_2.i)) {
                    continue
                }
                val coordinator = current.c()
                    ?: throw rf.h_2.b("Expected semantics node to have a coordinator.")
                val bounds = Le.i_2.T(e0_2.f(coordinator))
                // Bounds with no width or no height, where left >= right or top >= bottom, are
                // skipped with their subtree. A node clipped to zero size is therefore never
                // reported, nor is anything below it.
                if (bounds.a >= bounds.c || bounds.b >= bounds.d) {
                    continue
                }
                val scrollByOffset = config.a.g(a1.i_2.e) as wc.n_2?
                val verticalScrollRange = properties.g(a1.p_2.t) as a1.h_2?
                if (scrollByOffset != null && verticalScrollRange != null &&
                    ((verticalScrollRange.b as wc.a_2).invoke() as Number).toFloat() > 0.0f
                ) {
                    val nextDepth = depth + 1
                    onCandidate.invoke(Z0.j_2(current, nextDepth, bounds, coordinator))
                    // The candidate's subtree is searched by a recursive call at depth + 1. The
                    // continue then skips pushing its children here, so each descendant is visited
                    // once. Depth grows only at candidates, and ordinary nodes pass the current
                    // depth to their children unchanged.
                    collectScrollCaptureCandidates(current, nextDepth, onCandidate)
                    continue
                }
                children = current.g(false, false, false)
                break
            }
        }
    }

    @JvmStatic
    fun WidgetContent(changed: Int, composer: o_2) {
        composer.W(-2125759646)
        // The body runs whenever changed is nonzero. With changed 0 it runs only when composer.x()
        // is false; otherwise composer.N() is called in its place.
        if (changed == 0 && composer.x()) {
            composer.N()
        } else {
            val modifier = z7.i_2.a(u_2.a)
            composer.U(94377234)
            val theme = composer.k(nj.e_2.c) as nj.d_2
            composer.p(false)
            // The background color comes from theme field d.c, wrapped in C2.i_2 and added to the
            // modifier before K_2.b applies 12 to the combined modifier.
            val backgroundColor = C2.i_2(theme.d.c)
            val backgroundModifier = modifier.a(o2.c_2(backgroundColor))
            val actionParameters = p3.A_2.E(*arrayOf<p2.d_2>())
            z2.d_2.a(
                K_2.b(m3.a_2.l(backgroundModifier, p2.g_2(actionParameters)), 12f),
                1, 1, Mg.g_2.a, composer, 3072, 0
            )
        }
        // composer.r() may return null, and then nothing is stored. When it returns an object, its
        // d gets a Gi.h_2 holding the same changed value.
        composer.r()?.d = Gi.h_2(changed, 3)
    }

    /**
     * Bits 0x6 of dirty describe modifier, becoming 4 when composer.g reports a change and 2
     * otherwise. Bits 0x30 describe onDraw, becoming 32 or 16. A caller that already set either
     * group in changed keeps its own bits.
     */
    @JvmStatic
    fun Canvas(modifier: t0.q_2, onDraw: wc.k, composer: o_2, changed: Int) {
        composer.W(-932836462)
        var dirty = if ((changed and 6) == 0) {
            (if (composer.g(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.i(onDraw)) 32 else 16
        }
        // The second argument is false only when dirty and 0x13 equals 18, which means both
        // arguments were reported unchanged and bit 0 is clear. For example, dirty 2 or 16 gives
        // 18, while dirty 4 or 16 gives 20 and makes it true.
        if (composer.K(dirty and 1, (dirty and 0x13) != 18)) {
            O.d_2.b(composer, androidx.compose.ui.draw.a_2.a(modifier, onDraw))
        } else {
            composer.N()
        }
        composer.r()?.d = H.u0_2(modifier, onDraw, changed, 1)
    }

    /**
     * Reads ten state values from the screen model and caches the refresh and start lambdas in
     * composer slots. It then builds a box that fills the screen with a column of ten sections,
     * followed by a pull-refresh indicator added after the column. The lambdas are rebuilt only
     * when the view model is reported changed.
     */
    @JvmStatic
    fun RefreshableScreenContent(viewModel: oi.a_2, composer: o_2, changed: Int) {
        composer.W(586279274)
        val dirty = if ((changed and 6) == 0) {
            (if (composer.g(viewModel)) 4 else 2) or changed
        } else {
            changed
        }
        // With dirty 2 (view model unchanged) and composer.x() true, only composer.N() runs. With
        // dirty 4 the whole body runs.
        if ((dirty and 3) == 2 && composer.x()) {
            composer.N()
        } else {
            val screenModel = viewModel as oi.g_2
            // All ten values are read before any layout is emitted. The section names do not
            // follow the field order: third reads C, fourth reads A, and so on, as the renders
            // below show.
            val firstSectionState = h0.b_2.l(screenModel.x, composer)
            val secondSectionState = h0.b_2.l(screenModel.z, composer)
            val fourthSectionState = h0.b_2.l(screenModel.A, composer)
            val thirdSectionState = h0.b_2.l(screenModel.C, composer)
            val fifthSectionState = h0.b_2.l(screenModel.E, composer)
            val sixthSectionState = h0.b_2.l(screenModel.D, composer)
            val seventhSectionState = h0.b_2.l(screenModel.B, composer)
            val eighthSectionState = h0.b_2.l(screenModel.y, composer)
            val ninthSectionState = h0.b_2.l(screenModel.G, composer)
            val tenthSectionState = h0.b_2.l(screenModel.F, composer)
            composer.U(140164349)
            // This is true only when composer.g(viewModel) reported a change in this call (bits
            // 0xe equal 4). Dirty 2, or bits set by the caller in changed, make it false.
            val viewModelChanged = (dirty and 0xe) == 4
            var cachedRefresh = composer.H()
            if (viewModelChanged || cachedRefresh === k.a) {
                // The object refers to the view model's onRefresh by name and by JVM descriptor
                // "onRefresh()V". Caching it keeps the same object passed to a.a_2.A while the
                // view model stays the same.
                cachedRefresh = com.yandex.passport.internal.database.b_2(
                    0, viewModel, oi.a_2::class.java, "onRefresh", "onRefresh()V", 0, 21
                )
                composer.f0(cachedRefresh)
            }
            val onRefresh = cachedRefresh as Dc.g_2
            composer.p(false)
            val pullRefreshState = a.a_2.A(onRefresh as wc.a_2, composer)
            composer.U(140165567)
            var cachedStart = composer.H()
            if (viewModelChanged || cachedStart === k.a) {
                cachedStart = ie.d_2(8, viewModel)
                composer.f0(cachedStart)
            }
            val onStart = cachedStart as wc.a_2
            composer.p(false)
            C4.a_2.c(onStart, composer, 0)
            val base = t0.n_2.a
            val fillMaxSize = androidx.compose.foundation.layout.c_2.c
            composer.U(94377234)
            val colorsLocal = nj.e_2.c
            val theme = composer.k(colorsLocal) as nj.d_2
            composer.p(false)
            // The box modifier adds a background of theme color d.b over fillMaxSize, then the
            // pull-refresh state, then u5.o_2.v. The order matters because each step wraps the
            // result of the previous one.
            val boxModifier = u5.o_2.E(
                Ve.c_2.t(androidx.compose.foundation.a_2.a(fillMaxSize, theme.d.b, H_2.a), pullRefreshState),
                u5.o_2.v(composer)
            )
            val boxPolicy = O.q_2.d(t0.c_2.a, false)
            val boxKeyHash = composer.P
            val boxLocals = composer.m()
            val boxMaterialized = t0.a_2.d(composer, boxModifier)
            val nodeFactory = S0.j_2.b
            // The node is emitted in a fixed order. Y opens it, and l(nodeFactory) runs when
            // composer.O is true and i0() otherwise. The measure policy, locals and modifier
            // follow, and the key hash is written only when composer.O is true or the slot
            // differs. The column below repeats the same steps.
            composer.Y()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.i0()
            }
            val setMeasurePolicy = S0.j_2.g
            h0.b_2.y(composer, boxPolicy, setMeasurePolicy)
            val setLocals = S0.j_2.f
            h0.b_2.y(composer, boxLocals, setLocals)
            val setKeyHash = S0.j_2.j
            if (composer.O || composer.H() != boxKeyHash) {
                A1.f_2.t(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = S0.j_2.d
            h0.b_2.y(composer, boxMaterialized, setModifier)
            val boxScope = androidx.compose.foundation.layout.a_2.a
            val columnPolicy = O.x.a(O.m_2.c, t0.c_2.m, composer, 0)
            val columnKeyHash = composer.P
            val columnLocals = composer.m()
            val columnMaterialized = t0.a_2.d(composer, fillMaxSize)
            composer.Y()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.i0()
            }
            h0.b_2.y(composer, columnPolicy, setMeasurePolicy)
            h0.b_2.y(composer, columnLocals, setLocals)
            if (composer.O || composer.H() != columnKeyHash) {
                A1.f_2.t(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            h0.b_2.y(composer, columnMaterialized, setModifier)
            y3.e_2.a(firstSectionState.value as ri.b_2, composer, 0)
            u5.o_2.d(secondSectionState.value as ki.a_2, composer, 0)
            va.c_2.a(thirdSectionState.value as Ki.b_2, composer, 0)
            u5.o_2.a(fourthSectionState.value as Ih.b_2, composer, 0)
            O7.a_2.a(fifthSectionState.value as Vh.d_2, composer, 0)
            z5.m_2.F(sixthSectionState.value as Qh.c_2, composer, 0)
            N4.h_2.m(seventhSectionState.value as Ri.u_2, composer, 0)
            z5.m_2.O(eighthSectionState.value as Xi.c_2, composer, 0)
            p3.A_2.a(ninthSectionState.value as Mh.a_2, composer, 0)
            hf.l_2.a(tenthSectionState.value as Eh.r_2, composer, 0)
            // A 32 spacer follows the ten sections inside the column.
            O.d_2.b(composer, androidx.compose.foundation.layout.c_2.b(base, 32f))
            // This p(true) closes the column opened at the second Y. The indicator is then added
            // to the box, and the last p(true) closes the box.
            composer.p(true)
            val indicatorModifier = boxScope.a(base, t0.c_2.b)
            composer.U(94377234)
            val indicatorTheme = composer.k(colorsLocal) as nj.d_2
            composer.p(false)
            val indicatorBackground = indicatorTheme.d.b
            composer.U(94377234)
            val contentTheme = composer.k(colorsLocal) as nj.d_2
            composer.p(false)
            // The indicator uses theme color d.b as its background and b.a as its content color;
            // 70 are the flags for this call.
            c0.f_2.a(pullRefreshState, indicatorModifier, indicatorBackground, contentTheme.b.a, false, composer, 70)
            composer.p(true)
        }
        composer.r()?.d = Q_2(viewModel, changed, 16)
    }

    /**
     * Resolves the oi.g_2 view model from the store owner given by H2.b_2.a and throws
     * IllegalStateException when there is none. It passes m3.a_2.r extras, the Pe.a_2.a scope and
     * a parameters lambda built from onUpdate. The result is shown through
     * RefreshableScreenContent with changed 0, so that call checks the view model itself.
     */
    @JvmStatic
    fun RefreshableScreen(onUpdate: wc.k, composer: o_2, changed: Int) {
        composer.W(-1165583634)
        val dirty = if ((changed and 6) == 0) {
            (if (composer.i(onUpdate)) 4 else 2) or changed
        } else {
            changed
        }
        if ((dirty and 3) == 2 && composer.x()) {
            composer.N()
        } else {
            composer.U(140138680)
            val onUpdateChanged = (dirty and 0xe) == 4
            var cachedParameters = composer.H()
            // The parameters lambda is rebuilt only when composer.i(onUpdate) reported a change;
            // otherwise the cached one is reused.
            if (onUpdateChanged || cachedParameters === k.a) {
                cachedParameters = ig.d_2(1, onUpdate)
                composer.f0(cachedParameters)
            }
            val parameters = cachedParameters as wc.a_2
            composer.p(false)
            composer.V(-924953623)
            val storeOwner = H2.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = m3.a_2.r(storeOwner)
            val scope = Pe.a_2.a(composer)
            val viewModel = p3.A_2.G(oi.g_2::class, storeOwner.viewModelStore, null, extras, scope, parameters)
            composer.p(false)
            RefreshableScreenContent(viewModel as oi.a_2, composer, 0)
        }
        composer.r()?.d = Q_2(onUpdate, changed, 15)
    }

    @JvmStatic
    fun createDefaultInstance(): Qb.v_2 {
        return Qb.v_2(8)
    }

    @JvmStatic
    fun ListScreenContent(changed: Int, composer: o_2) {
        composer.W(-688088604)
        if (changed == 0 && composer.x()) {
            composer.N()
        } else {
            val base = t0.n_2.a
            composer.U(94377234)
            val theme = composer.k(nj.e_2.c) as nj.d_2
            composer.p(false)
            val background = androidx.compose.foundation.a_2.a(base, theme.d.b, H_2.a)
            val spacing = 20f
            // The 20 spacing is used for both padding arguments and for the arrangement gap
            // between items.
            val padded = androidx.compose.foundation.layout.b_2.j(background, spacing, spacing)
            val arrangement = O.m_2.g(spacing)
            composer.U(2047633280)
            var cachedContent = composer.H()
            // Nothing but the k.a check guards this slot, so the content lambda Vf.g_2(22) is
            // created on the first call and reused by every later call at this position.
            if (cachedContent === k.a) {
                cachedContent = Vf.g_2(22)
                composer.f0(cachedContent)
            }
            val content = cachedContent as wc.k
            composer.p(false)
            C5.g_2.d(padded, null, null, false, arrangement, null, null, false, null, content, composer, 805306368, 494)
        }
        composer.r()?.d = Gi.h_2(changed, 5)
    }

    /**
     * Caches a start lambda and an onBack function reference in composer slots, rebuilding both
     * when the view model is reported changed. It passes the start lambda to mh.h_2.e and renders
     * N4.h_2.l with a title from uh.f_2.a3, the back action and content built from the view model.
     */
    @JvmStatic
    fun BackNavigationScreen(viewModel: sg.g_2, composer: o_2, changed: Int) {
        composer.W(1771352507)
        val dirty = if ((changed and 6) == 0) {
            (if (composer.g(viewModel)) 4 else 2) or changed
        } else {
            changed
        }
        if ((dirty and 3) == 2 && composer.x()) {
            composer.N()
        } else {
            composer.U(536102919)
            val viewModelChanged = (dirty and 0xe) == 4
            var cachedStart = composer.H()
            if (viewModelChanged || cachedStart === k.a) {
                cachedStart = ie.d_2(14, viewModel)
                composer.f0(cachedStart)
            }
            val onStart = cachedStart as wc.a_2
            composer.p(false)
            mh.h_2.e(onStart, composer, 0)
            val title = y3.e_2.Q(uh.f_2.a3, composer)
            composer.U(536107541)
            var cachedBack = composer.H()
            if (viewModelChanged || cachedBack === k.a) {
                // onBack refers to the view model's onBack by name and by JVM descriptor
                // "onBack()V".
                cachedBack = rg.g_2(0, viewModel, sg.g_2::class.java, "onBack", "onBack()V", 0, 13)
                composer.f0(cachedBack)
            }
            val onBack = cachedBack as Dc.g_2
            composer.p(false)
            N4.h_2.l(
                title, null, onBack as wc.a_2, null, null,
                p0.c_2.e(723495393, composer, Ng.j_2(8, viewModel)),
                composer, 196608, 26
            )
        }
        composer.r()?.d = Q_2(viewModel, changed, 17)
    }

    /**
     * Dirty keeps one bit group per argument: title in 0x6, checked in 0x30, style in 0x180,
     * lineHeight in 0xc00, icon in 0x6000 and onClick in 0x30000. Within each group, 2 of the
     * group's width means unchanged and 4 means changed. Bits 4, 8 and 16 of defaults ask for the
     * default style, line height and icon.
     */
    @JvmStatic
    fun SwitchRow(
        title: String,
        checked: Boolean,
        textStyle: O_2?,
        lineHeight: Long,
        icon: lj.r_2?,
        onClick: wc.a_2,
        composer: o_2,
        changed: Int,
        defaults: Int
    ) {
        composer.W(984035186)
        var dirty = if ((changed and 6) == 0) {
            (if (composer.g(title)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.h(checked)) 32 else 16
        }
        var style = textStyle
        if ((changed and 0x180) == 0) {
            dirty = dirty or if ((defaults and 4) == 0 && composer.g(textStyle)) 256 else 128
        }
        val lineHeightDefault = defaults and 8
        if (lineHeightDefault != 0) {
            // A defaulted argument sets its whole group (0xc00 or 0x6000), so it is not compared
            // through the composer.
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or if (composer.f(lineHeight)) 2048 else 1024
        }
        val iconDefault = defaults and 0x10
        var leadingIcon = icon
        if (iconDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or if (composer.g(icon)) 16384 else 8192
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or if (composer.i(onClick)) 131072 else 65536
        }
        var textLineHeight = lineHeight
        // 0x12493 picks bit 0 plus the low two bits of every group, and 74898 is 0x12492. The body
        // is skipped only when every group reads unchanged, for example 2 | 16 | 128 | 1024 | 8192
        // | 65536, and composer.x() is true.
        if ((0x12493 and dirty) == 74898 && composer.x()) {
            composer.N()
        } else {
            composer.P()
            // When bit 0 of changed is set and composer.w() is false, defaults are not applied
            // again: the arguments are kept as passed, and only the style group is cleared when
            // bit 4 of defaults is set.
            if ((changed and 1) != 0 && !composer.w()) {
                composer.N()
                if ((defaults and 4) != 0) {
                    dirty = dirty and 0x380.inv()
                }
            } else {
                // With defaults 28, all three defaults apply: style becomes nj.f_2.i, line height
                // becomes O7.a_2.A(20) and no icon is drawn.
                if ((defaults and 4) != 0) {
                    style = nj.f_2.i
                    dirty = dirty and 0x380.inv()
                }
                if (lineHeightDefault != 0) {
                    textLineHeight = O7.a_2.A(20)
                }
                if (iconDefault != 0) {
                    leadingIcon = null
                }
            }
            composer.q()
            val base = t0.n_2.a
            val rowModifier = androidx.compose.foundation.layout.c_2.b(
                androidx.compose.foundation.a_2.d(base, false, null, onClick, 7), 44f
            )
            val rowPolicy = c0_2.a(O.m_2.a, t0.c_2.j, composer, 0)
            val rowKeyHash = composer.P
            val rowLocals = composer.m()
            val rowMaterialized = t0.a_2.d(composer, rowModifier)
            val nodeFactory = S0.j_2.b
            composer.Y()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.i0()
            }
            h0.b_2.y(composer, rowPolicy, S0.j_2.g)
            h0.b_2.y(composer, rowLocals, S0.j_2.f)
            val setKeyHash = S0.j_2.j
            if (composer.O || composer.H() != rowKeyHash) {
                A1.f_2.t(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            h0.b_2.y(composer, rowMaterialized, S0.j_2.d)
            val edgeSpacing = 24f
            O.d_2.b(composer, androidx.compose.foundation.layout.c_2.k(base, edgeSpacing))
            composer.U(256292891)
            val verticalAlignment = t0.c_2.k
            // The icon is drawn only when leadingIcon is not null. (dirty shr 12) and 0xe moves
            // the icon group 0x6000 down to 0x6, the first group of the callee.
            if (leadingIcon != null) {
                O7.a_2.c(
                    leadingIcon,
                    androidx.compose.foundation.layout.c_2.m(
                        androidx.compose.foundation.layout.b_2.m(base, 0.0f, 0.0f, 16f, 0.0f, 11),
                        verticalAlignment, 2
                    ).j0(androidx.compose.foundation.layout.c_2.b),
                    0L, composer,
                    ((dirty shr 12) and 0xe) or 0x30
                )
            }
            composer.p(false)
            composer.U(94377234)
            val colorsLocal = nj.e_2.c
            val titleTheme = composer.k(colorsLocal) as nj.d_2
            composer.p(false)
            val titleColor = titleTheme.b.a
            if (!(1.0f > 0.0)) {
                P.a_2.a("invalid weight; must be greater than zero")
            }
            // Flags are moved into the callee's groups. Title bits pass as dirty and 0xe. Line
            // height 0xc00 shifted right by 9 becomes 0x6, and style 0x380 shifted left by 12
            // becomes 0x380000.
            x1_2.b(
                title,
                androidx.compose.foundation.layout.c_2.m(
                    LayoutWeightElement(hf.l_2.t(1.0f, Float.MAX_VALUE), true)
                        .j0(androidx.compose.foundation.layout.c_2.b),
                    verticalAlignment, 2
                ),
                titleColor, 0L, null, null, null, 0L, null,
                null, textLineHeight, 2, false, 0, 0, null, style, composer,
                dirty and 0xe,
                ((dirty shr 9) and 0xe) or 0x30 or (0x380000 and (dirty shl 12)),
                62456
            )
            composer.U(94377234)
            val firstTheme = composer.k(colorsLocal) as nj.d_2
            composer.p(false)
            val firstColor = firstTheme.b.c
            composer.U(94377234)
            val secondTheme = composer.k(colorsLocal) as nj.d_2
            composer.p(false)
            val secondColor = secondTheme.d.b
            composer.U(94377234)
            val thirdTheme = composer.k(colorsLocal) as nj.d_2
            composer.p(false)
            val thirdColor = thirdTheme.b.c
            composer.U(94377234)
            val fourthTheme = composer.k(colorsLocal) as nj.d_2
            composer.p(false)
            val fourthColor = fourthTheme.b.a
            composer.U(94377234)
            val fifthTheme = composer.k(colorsLocal) as nj.d_2
            composer.p(false)
            // The five colors are read from the theme one at a time, each inside its own
            // U(94377234) and p(false) pair, and passed to L0_2.g in the order shown.
            val switchColors = L0_2.g(fifthTheme.b.d, fourthColor, firstColor, secondColor, thirdColor, composer)
            val switchModifier = androidx.compose.foundation.layout.b_2.g(
                androidx.compose.foundation.layout.b_2.m(z0.g_2.b(base, 0.7f), 0.0f, 0.0f, edgeSpacing, 0.0f, 11),
                4f, 0.0f, 2
            )
            composer.U(256326814)
            // This is true only when composer.i(onClick) set 131072 (0x20000) in this call, so the
            // cached lambda from gg.i_2 is rebuilt only for a new onClick.
            val onClickChanged = (dirty and 0x70000) == 131072
            var cachedCheckedChange = composer.H()
            if (onClickChanged || cachedCheckedChange === k.a) {
                cachedCheckedChange = gg.i_2(19, onClick)
                composer.f0(cachedCheckedChange)
            }
            val onCheckedChange = cachedCheckedChange as wc.k
            composer.p(false)
            // (dirty shr 3) and 0xe moves the checked group 0x30 down to 0x6 for the switch's
            // first argument.
            androidx.compose.material3.a_2.a(
                checked, onCheckedChange, switchModifier, null, false, switchColors, null, composer,
                ((dirty shr 3) and 0xe) or 0x180, 88
            )
            composer.p(true)
        }
        // The stored object holds the resolved style, line height and icon rather than the raw
        // arguments, together with changed and defaults.
        composer.r()?.d = sg.h_2(title, checked, style, textLineHeight, leadingIcon, onClick, changed, defaults)
    }

    // Writes a presence marker (1 or 0) followed by the parcelable when present.
    @JvmStatic
    fun writeNullableParcelable(parcel: Parcel, parcelable: Parcelable?) {
        if (parcelable != null) {
            parcel.writeInt(1)
            // Flags 0 are passed to writeToParcel. A reader must read the int first and read the
            // parcelable only when that int is 1, or every field after it shifts.
            parcelable.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Chooses a getter or setter caller for the property by the kind of signature returned by
     * Gc.C0_2.b. When J_2.a.d is true it returns B_2.a without looking at the signature. Every
     * branch except the Gc.p_2 one passes its caller through N4.h_2.s with accessor.t() before
     * returning. A missing setter or accessor throws w0_2.
     */
    @JvmStatic
    fun computeCallerForAccessor(accessor: m0_2, isGetter: Boolean): Hc.g_2 {
        if (J_2.a.d(accessor.u().i)) {
            return B_2.a
        }
        val signature = Gc.C0_2.b(accessor.u().l())
        val caller: Hc.g_2
        if (signature is Gc.o_2) {
            val jvmSignature = signature.d
            var method: Method? = null
            val methodSignature: id.c_2? = if (isGetter) {
                // The getter uses e only when bit 4 of flags b is set, and the setter uses f only
                // when bit 8 is set. With flags 4 a setter finds no method and falls back to the
                // field path below.
                if ((jvmSignature.b and 4) == 4) jvmSignature.e else null
            } else if ((jvmSignature.b and 8) == 8) {
                jvmSignature.f
            } else {
                null
            }
            if (methodSignature != null) {
                val container = accessor.u().g
                val nameResolver = signature.e
                method = container.i(
                    nameResolver.getString(methodSignature.c),
                    nameResolver.getString(methodSignature.d)
                )
            }
            // With no method found, an inline-class property with visibility Mc.p_2.d reads
            // through the getter from N4.h_2.B. Otherwise the lazily loaded field is used, and a
            // null field throws w0_2.
            if (method == null) {
                if (nd.h_2.e(accessor.u().l()) && accessor.u().l().getVisibility() == Mc.p_2.d) {
                    val inlineClass = N4.h_2.X(accessor.u().l().r_3())
                        ?: throw w0_2("Underlying property of inline class " + accessor.u() + " should have a field")
                    val getter = N4.h_2.B(inlineClass, accessor.u().l())
                    caller = if (accessor.s()) {
                        Hc.y_2(getter, getBoundReceiver(accessor))
                    } else {
                        Hc.z_2(getter, Dc.J_2.M(getter.declaringClass))
                    }
                } else {
                    val field = (accessor.u().k_2 as Lazy<*>).value as Field?
                        ?: throw w0_2("No accessors or field is found for property " + accessor.u())
                    caller = createFieldCaller(accessor, isGetter, field)
                }
            } else {
                // Instance methods use r_2 with the bound receiver or v_2(0). Static methods
                // carrying annotation E0_2 use s_2 or v_2(1), and other static methods use t_2
                // with the receiver or v_2(2). The integer selects which unbound form is built.
                caller = if (!Modifier.isStatic(method.modifiers)) {
                    if (accessor.s()) Hc.r_2(method, getBoundReceiver(accessor)) else Hc.v_2(0, method)
                } else if (accessor.u().l().getAnnotations().t(E0_2.a)) {
                    if (accessor.s()) Hc.s_2(method) else Hc.v_2(1, method)
                } else {
                    if (accessor.s()) Hc.t_2(method, false, getBoundReceiver(accessor)) else Hc.v_2(2, method)
                }
            }
        } else if (signature is Gc.m_2) {
            caller = createFieldCaller(accessor, isGetter, signature.b)
        } else if (signature is Gc.n_2) {
            // The getter is always signature.b. A setter needs signature.c and throws w0_2 naming
            // the getter when it is null.
            val method: Method = if (isGetter) {
                signature.b
            } else {
                signature.c ?: throw w0_2("No source found for setter of Java method property: " + signature.b)
            }
            caller = if (accessor.s()) Hc.r_2(method, getBoundReceiver(accessor)) else Hc.v_2(0, method)
        } else if (signature is Gc.p_2) {
            val accessorSignature = if (isGetter) {
                signature.b
            } else {
                signature.c ?: throw w0_2("No setter found for property " + accessor.u())
            }
            val container = accessor.u().g
            val memberSignature = accessorSignature.f
            // The method is looked up on the container by name d and descriptor e. The static
            // check result is not used, and the caller is returned without the N4.h_2.s wrapping.
            val method = container.i(memberSignature.d, memberSignature.e)
                ?: throw w0_2("No accessor found for property " + accessor.u())
            Modifier.isStatic(method.modifiers)
            return if (accessor.s()) Hc.r_2(method, getBoundReceiver(accessor)) else Hc.v_2(0, method)
        } else {
            throw Gb.e_2(0)
        }
        return N4.h_2.s(caller, accessor.t(), false)
    }

    @JvmStatic
    fun awaitCall(call: ue.h_2, continuation: com.yandex.passport.common.network.l_2): Any? {
        // Keeps the caller's stack trace so failures point at the awaiting code.
        val callStack: Throwable?
        if (com.bumptech.glide.c_2.x(Ve.c_2.p())) {
            // A throwable's stack begins where it was created, so element 0 is awaitCall. Copying
            // from index 1 leaves a trace that starts at the caller, and this is done only when
            // the check above is true.
            callStack = IOException()
            val stackTrace = callStack.stackTrace
            @Suppress("UNCHECKED_CAST")
            callStack.stackTrace =
                ic.l_2.l0(1, callStack.stackTrace.size, stackTrace) as Array<StackTraceElement>
        } else {
            callStack = null
        }
        // The steps run in a fixed order. s() is called, then call.e registers the callback
        // holding the continuation and the saved stack, then D_2 with the call is attached through
        // u. Only after that does r() return the result or suspend.
        val cancellable = Sd.m_2(1, u5.o_2.r(continuation))
        cancellable.s()
        call.e(y3.j_2(17, cancellable, callStack))
        cancellable.u(D_2(9, call))
        return cancellable.r()
    }

    @JvmStatic
    fun beginTraceSection(s1: String) {
        // Trace.beginSection rejects names longer than 127 characters, so longer names are cut. A
        // 200-character name records only its first 127.
        Trace.beginSection(
            if (s1.length > 127)
                s1.substring(0, 127)
            else
                s1
        )
    }

    /**
     * Appends "null" for null. Otherwise it appends a class name, '{' and the identity hash in
     * hex, for example "Widget{1a2b3c". Anonymous classes have an empty simple name, so their
     * binary name after the last dot is used, turning "a.b.Outer$1" into "Outer$1".
     */
    @JvmStatic
    fun appendObjectIdentity(o1: Any?, builder: StringBuilder) {
        if (o1 == null) {
            builder.append("null")
        } else {
            var className = o1.javaClass.simpleName
            if (className.length <= 0) {
                className = o1.javaClass.name
                val lastDot = className.lastIndexOf('.')
                if (lastDot > 0) {
                    className = className.substring(lastDot + 1)
                }
            }
            builder.append(className)
            builder.append('{')
            builder.append(Integer.toHexString(System.identityHashCode(o1)))
        }
    }

    @JvmStatic
    fun cancelChannel(channel: Ud.w_2, e1: Throwable?) {
        // A CancellationException is passed through unchanged. Any other throwable, or null, is
        // handed to E_2.a with the message and e1 as cause before the channel gets it.
        channel.a(
            (e1 as? CancellationException)
                ?: E_2.a(
                    "Channel was consumed, consumer had failed",
                    e1
                )
        )
    }

    @JvmStatic
    fun requireNotNull(o1: Any?, message: String) {
        if (o1 == null) {
            throw NullPointerException(message)
        }
    }

    @JvmStatic
    fun consumeElements(list: ArrayList<*>) {
        if (!list.isEmpty()) {
            for (element in list) {
            }
        }
    }

    /**
     * Chooses a field caller by three facts: whether the field is treated as static, whether the
     * property carries annotation E0_2, and whether the accessor is bound. The trailing integer 0,
     * 1 or 2 tells apart the instance, annotated-static and plain-static unbound forms. Setters
     * also receive isBoxedType.
     */
    @JvmStatic
    fun createFieldCaller(
        accessor: m0_2,
        isGetter: Boolean,
        field: Field
    ): Hc.x {
        val descriptor = accessor.u().l()
        val container = descriptor.r_3()
        // Fields of companion objects outside interfaces and annotation classes, and JVM fields,
        // are accessed through the instance form.
        val skipStaticForm = nd.d_2.l(container) && run {
            val outer = container.r_3()
            (!nd.d_2.n(outer, Mc.f_2.INTERFACE) && !nd.d_2.n(outer, Mc.f_2.ANNOTATION_CLASS)) ||
                    (descriptor is zd.p_2 && jd.h_2.d(descriptor.B))
        }
        // Static handling applies only when the field is static by modifier and the companion rule
        // above did not exclude it.
        if (!skipStaticForm && Modifier.isStatic(field.modifiers)) {
            if (accessor.u().l().getAnnotations().t(E0_2.a)) {
                if (isGetter) {
                    return if (accessor.s()) {
                        Hc.k(field, false)
                    } else {
                        Hc.l_2(field, true, 1)
                    }
                }
                return if (accessor.s()) {
                    Hc.o_2(field, isBoxedType(accessor), false)
                } else {
                    Hc.p_2(field, isBoxedType(accessor), true, 1)
                }
            }
            // Plain static fields never take a bound receiver, so both calls use form 2 without
            // getBoundReceiver.
            if (isGetter) {
                return Hc.l_2(field, false, 2)
            }
            return Hc.p_2(field, isBoxedType(accessor), false, 2)
        }

        // In the instance path, bound accessors carry the receiver from getBoundReceiver, and
        // unbound ones use form 0 and take the receiver on each call.
        if (isGetter) {
            return if (accessor.s()) {
                Hc.j_2(field, getBoundReceiver(accessor))
            } else {
                Hc.l_2(field, true, 0)
            }
        } else {
            return if (accessor.s()) {
                Hc.n_2(field, isBoxedType(accessor), getBoundReceiver(accessor))
            } else {
                Hc.p_2(field, isBoxedType(accessor), true, 0)
            }
        }
    }

    @JvmStatic
    fun isBoxedType(accessor: m0_2): Boolean {
        // True when Z_2.e is false for the property type. The result goes only to setter callers.
        return !Z_2.e(accessor.u().l().getType())
    }

    @JvmStatic
    fun decodeString(decoder: CharsetDecoder, input: fe.i_2, max: Int): String {
        // The builder's starting capacity is the smaller of max and input.d().c; max does not
        // limit the length of the returned text.
        val decoded = StringBuilder(Math.min(max.toLong(), input.d().c).toInt())
        val charset = decoder.charset()!!
        // When the charset equals Nd.a_2.a, the text is read by fe.j_2.f. Any other charset first
        // calls Le.i_2.F, then reads all remaining bytes (-1) and decodes them with the decoder's
        // charset.
        if (charset == Nd.a_2.a) {
            decoded.append(fe.j_2.f(input))
        } else {
            Le.i_2.F(input)
            val array = fe.j_2.e(input, -1)
            decoded.append(String(array, decoder.charset()!!))
        }

        return decoded.toString()
    }

    @JvmStatic
    suspend fun convertIncomingBody(
        list: ArrayList<*>,
        a2: io.ktor.utils.io.n_2,
        b1: bc.a_2,
        charset: Charset
    ): Any {
        val body = a2
        val info = b1
        // First converter result that is non-null, or null once the body is exhausted.
        val result = d0_2.r(Sb.c_2(Vd.l_2(list), charset, info, body, 0)) { it != null || body.d() }
        // A converter result is returned as is. When there is no result and the body is not yet
        // exhausted, the unread body itself is returned.
        if (result != null) {
            return result
        }
        if (!body.d()) {
            return body
        }
        // An exhausted body is allowed only when info.b exists and its b() is true, in which case
        // Rb.b_2.a is returned. Otherwise no converter matched and D7.k is thrown with info in the
        // message.
        val kotlinType = info.b
        if (kotlinType == null || !kotlinType.b()) {
            throw D7.k("No suitable converter found for $info", null)
        }
        return Rb.b_2.a
    }

    @JvmStatic
    fun encodeTo(encoder: CharsetEncoder, destination: fe.a_2, input: CharSequence, start: Int, end: Int) {
        // An empty or inverted range writes nothing.
        if (start >= end) return

        var offset = start

        do {
            // Each round encodes from offset to end with e4.g_2.x and writes the whole array to
            // destination. The loop keeps going until offset reaches end.
            val array = e4.g_2.x(encoder, input, offset, end)
            destination.q(array, 0, array.size)

            val encoded = array.size
            check(encoded >= 0)
            offset += encoded
        } while (offset < end)
    }

    @JvmStatic
    fun getBoundReceiver(accessor: m0_2): Any? {
        val property = accessor.u()
        val descriptor = property.l()
        // The receiver is taken from the property's j together with its descriptor and passed to
        // every bound caller above.
        return N4.h_2.o(property.j, descriptor)
    }

    @JvmStatic
    fun exceptionToBundle(e1: Exception): Bundle {
        // Throwable implements Serializable, so the exception is stored under the key "exception"
        // and read back with getSerializable using the same key.
        return Bundle().apply { putSerializable("exception", e1) }
    }

    @JvmStatic
    fun queryCollection(
        scope: ud.q_2,
        kindFilter: ud.f_2?,
        mask: Int
    ): Collection<*> {
        // Bit 1 of mask replaces kindFilter with ud.f_2.m. For mask 1 the argument is ignored; for
        // mask 0 it is passed to scope.e as given.
        val filter = if ((mask and 1) != 0) ud.f_2.m else kindFilter
        return scope.e(filter, ud.l_2.b)
    }

    @JvmStatic
    fun getAppComponent(context: Context): Ug.e_2 {
        // The lookup always uses the application context, and then reads F0.get() from the object
        // found by yc.a_2.x.
        val applicationContext = context.applicationContext!!
        return (yc.a_2.x(applicationContext, Wg.i_2::class.java) as rf.j_2).F0.get() as Ug.e_2
    }

    @JvmStatic
    fun isTraceEnabled(): Boolean {
        // On API 29 and up the answer comes from j3.a_2.a and the reflective fields are never
        // touched.
        if (Build.VERSION.SDK_INT >= 29) {
            return j3.a_2.a()
        }
        return try {
            // Before API 29 the check is only reachable through reflection.
            if (isTagEnabledMethod == null) {
                // Both fields are filled on the first successful call and reused afterward. If
                // only getMethod fails, traceTagApp is set but the handle stays null, so the
                // lookup repeats next time.
                traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
            }
            isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
        } catch (e: Exception) {
            // A failure inside isTagEnabled rethrows its RuntimeException cause unchanged and
            // wraps any other cause. Lookup failures only log at verbose level and report false.
            if (e is InvocationTargetException) {
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
            Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
            false
        }
    }
}
