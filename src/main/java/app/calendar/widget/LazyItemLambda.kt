/*
 * Runs one of seven four-argument bodies chosen by kind, each reading target by cast. Kinds 0 and
 * 3 draw one lazy-list row taken from a list by index, and kind 1 forwards the lazy scope to a
 * stored block. Kind 2 clamps a handle position into layout bounds before passing it to a manager.
 * Kind 4 builds an SQLiteCursor, kind 5 resolves a Typeface, and any other kind sets a
 * ViewStructure's dimensions from four edges.
 */
package app.calendar.widget

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import android.view.ViewStructure
import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateItemElement
import app.search2.SearchResult
import app.tray.TrayListSection
import app.traysection.TraySectionViews
import app.ui.search.SearchResultItemKt

class LazyItemLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : kotlin.jvm.internal.Lambda<Any?>(4), wc.p_2<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        0 -> {
            val scope = p1 as androidx.compose.foundation.lazy.a_2
            val index = (p2 as Number).toInt()
            val composer = p3 as h0.o_2
            val changed = (p4 as Number).toInt()
            // When bits 6 of changed are clear, 4 is added if composer.g(scope) is true, else 2;
            // when bits 0x30 are clear, 32 or 16 is added from composer.e(index). For example,
            // changed 0 with both checks false gives 2 then 18, and 18 and 0x93 is 18, not 146, so
            // composer.K gets true.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.g(scope)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.e(index)) 32 else 16)
            }
            if (composer.K(dirty and 1, (dirty and 0x93) != 146)) {
                // index must be within target's size, and each element must be a TrayListSection.
                val section = (target as List<*>)[index] as TrayListSection
                composer.U(-996503483)
                TraySectionViews.TrayListSectionView(section, composer, 0)
                composer.p(false)
            } else {
                composer.N()
            }
            hc.C_2.a
        }
        1 -> {
            val scope = p1 as androidx.compose.foundation.lazy.a_2
            (p2 as Number).toInt()
            val composer = p3 as h0.o_2
            var changed = (p4 as Number).toInt()
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.g(scope)) 4 else 2)
            }
            // After the scope bits are filled in, only bits 0xe of changed are passed to the
            // p0.b_2 block.
            if (composer.K(changed and 1, (changed and 0x83) != 130)) {
                (target as p0.b_2).invoke(scope, composer, changed and 0xe)
            } else {
                composer.N()
            }
            hc.C_2.a
        }
        2 -> {
            val isStartHandle = p1 as Boolean
            val layoutCoordinates = p2 as Q0.t_2
            var position = (p3 as z0.d_2).a
            val adjustment = p4 as a0.t_2?
            val size = layoutCoordinates.n()
            // size packs width in the high 32 bits and height in the low 32 as integers, while
            // position packs x and y as raw float bits in the same halves.
            var width = (size shr 32).toInt().toFloat()
            var height = (size and 0xffffffffL).toInt().toFloat()
            val xBits = (position shr 32).toInt()
            val x = Float.fromBits(xBits)
            // Clamp the position into the layout bounds when it lies outside.
            run clamp@{
                if (0.0f <= x && x <= width) {
                    val y = Float.fromBits((position and 0xffffffffL).toInt())
                    if (0.0f <= y && y <= height) {
                        return@clamp
                    }
                }
                // Outside the bounds, width and height are reused to hold the clamped x and y. For
                // example, size 100 by 50 with position (120, -5) gives x 100 and y 0, repacked as
                // float bits.
                if (Float.fromBits(xBits) < 0.0f) {
                    width = 0.0f
                } else if (!(Float.fromBits(xBits) > width)) {
                    width = Float.fromBits(xBits)
                }
                val yBits = (position and 0xffffffffL).toInt()
                if (Float.fromBits(yBits) < 0.0f) {
                    height = 0.0f
                } else if (!(Float.fromBits(yBits) > height)) {
                    height = Float.fromBits(yBits)
                }
                position = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
            }
            val manager = target as a0.X_2
            val adjusted = a0.X_2.a(manager, layoutCoordinates, position)
            // Masking with 0x7fffffff7fffffff clears both halves' sign bits before the comparison;
            // the manager is updated only when adjusted differs from the constant, which is also
            // passed to manager.p.
            if ((0x7fffffff7fffffffL and adjusted) != 9205357640488583168L) {
                manager.l(isStartHandle)
                manager.r = null
                manager.p(adjusted, 9205357640488583168L, false, adjustment)
                y0.o_2.b(manager.h)
                manager.n(false)
            }
            hc.C_2.a
        }
        3 -> {
            val scope = p1 as androidx.compose.foundation.lazy.a_2
            val index = (p2 as Number).toInt()
            val composer = p3 as h0.o_2
            val changed = (p4 as Number).toInt()
            var dirty = if ((changed and 6) == 0) {
                (if (composer.g(scope)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.e(index)) 32 else 16)
            }
            if (composer.K(dirty and 1, (dirty and 0x93) != 146)) {
                val item = (target as ArrayList<*>)[index] as SearchResult
                composer.U(-2105405449)
                val fadeInSpec = H.f_2.p(400.0f, null, 5)
                val one = 1L
                // placementSpec packs 1 into both 32-bit halves before wrapping it in q1.j_2;
                // fadeInSpec and fadeOutSpec are built alike from 400.0f, null and 5.
                val placementSpec = H.f_2.p(400.0f, q1.j_2((one and 0xffffffffL) or (one shl 32)), 1)
                val fadeOutSpec = H.f_2.p(400.0f, null, 5)
                SearchResultItemKt.SearchResultItem(
                    item,
                    LazyLayoutAnimateItemElement(fadeInSpec, placementSpec, fadeOutSpec),
                    composer,
                    0,
                )
                composer.p(false)
            } else {
                composer.N()
            }
            hc.C_2.a
        }
        4 -> {
            // p1 is not read; driver, editTable and query go straight to SQLiteCursor, and query
            // must be non-null for the !! to pass.
            val driver = p2 as SQLiteCursorDriver?
            val editTable = p3 as String?
            val query = p4 as SQLiteQuery?
            // Bind the query's arguments before the cursor is created.
            val program = e3.h_2(query!!)
            (target as d3.e_2).a(program)
            SQLiteCursor(driver, editTable, query)
        }
        5 -> {
            val fontFamily = p1 as h1.n_2?
            val fontWeight = p2 as h1.x?
            val fontStyle = (p3 as h1.t_2).a
            val fontSynthesis = (p4 as h1.u_2).a
            val intrinsics = target as l1.c_2
            val result = (intrinsics.e as h1.o_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
            val typeface: Typeface
            // A h1.J_2 result supplies its typeface directly. Any other result is wrapped in an
            // Eb.c_2 node with the previous intrinsics.j, that node replaces intrinsics.j, and the
            // node's c field gives the typeface.
            if (result !is h1.J_2) {
                // Results that may still change are tracked on the intrinsics.
                val previous = intrinsics.j
                val node = Eb.c_2(result, previous)
                intrinsics.j = node
                typeface = node.c as Typeface
            } else {
                typeface = result.a as Typeface
            }
            typeface
        }
        else -> {
            // The edges become a position and a size with zero scroll offsets: left 10, top 20,
            // right 110 and bottom 70 give width 100 and height 50, and a right edge below left
            // gives a negative width.
            val left = (p1 as Number).toInt()
            val top = (p2 as Number).toInt()
            val right = (p3 as Number).toInt()
            val bottom = (p4 as Number).toInt()
            (target as ViewStructure).setDimens(left, top, 0, 0, right - left, bottom - top)
            hc.C_2.a
        }
    }
}
