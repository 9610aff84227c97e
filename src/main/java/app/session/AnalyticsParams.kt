/*
 * Holds an abstract base class of view capture, position and release callbacks, whose companion
 * object gathers unrelated static helpers. The largest helper walks a vector drawable XML through
 * a pull parser, keeps a stack of open groups that path and clip-path tags add to, and folds that
 * stack into one root image vector at the end. Reflection helpers feed annotation members into a
 * visitor, recursing for nested annotations and using classLiteralOf for class values, and several
 * small builders assemble class ids from names. The Compose functions share one pattern: they
 * derive a changed-bit mask per argument, skip work when nothing changed, build nested layouts and
 * register a restart lambda; layerSearch feeds searchField, and itemsScreen resolves the view
 * model that itemsContent renders. The rest map result objects to result bundles, tint text field
 * icon buttons and copy buffer segment chains.
 */
package app.session

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.PorterDuff
import android.graphics.Shader
import android.os.Bundle
import android.util.TypedValue
import android.util.Xml
import android.view.View
import android.widget.ImageView
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.yandex.passport.api.B_2
import com.yandex.passport.api.D_2
import details.DetailsData
import events.EventItem
import itemlist.ItemsViewModel
import items.ItemsState
import items.SectionEntry
import items.SingleEntry
import layers.Layer
import search.dto2.SearchParams
import org.xmlpull.v1.XmlPullParserException
import period.DatePeriod
import period.OpenPeriod
import screen.ScreenState
import theme.AppColors
import theme.AppTypography
import theme.ThemeLocals
import uiresources.AppResources
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Collections

/**
 * Subclasses must supply the six abstract callbacks. The drag-range methods answer 0 and
 * onViewCaptured does nothing unless overridden, and the a() and b() members required by Q1.S_2
 * are empty.
 */
abstract class AnalyticsParams : Q1.S_2 {

    abstract fun tryCaptureView(child: View, pointerId: Int): Boolean
    abstract fun onViewPositionChanged(changedView: View, left: Int, top: Int)
    abstract fun clampViewPositionHorizontal(child: View, left: Int): Int
    abstract fun clampViewPositionVertical(child: View, top: Int): Int
    abstract fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float)
    abstract fun onEdgeDragStarted(edge: Int)

    open fun getVerticalDragRange(): Int {
        return 0
    }

    open fun getHorizontalDragRange(view: View): Int {
        return 0
    }

    open fun onViewCaptured(child: View, pointerId: Int) {}

    override fun a() {}
    override fun b() {}

    companion object {
        /**
         * NONE and UNSET are both 0, so a comparison against one of them also matches the other.
         */
        const val NONE = 0
        const val UNSET = 0

        /**
         * Plain Int equality with no extra rule; describeMode relies on it to test the mode
         * against 0, 1 and 2.
         */
        @JvmStatic
        fun isSameValue(first: Int, second: Int): Boolean {
            return first == second
        }

        @JvmStatic
        fun isSameInt(first: Int, second: Int): Boolean {
            return first == second
        }

        /**
         * The size is read from whatever caller.a() returns at call time, so nothing is cached
         * between calls.
         */
        @JvmStatic
        fun countEntries(caller: Hc.g_2): Int {
            return caller.a().size
        }

        /**
         * A null from Gc.E0_2.c gives null. Otherwise container.k_2 must be an hc.i_2 whose value
         * is a Field, or one of the two casts throws ClassCastException.
         */
        @JvmStatic
        fun getBackingField(property: Dc.x): Field? {
            val container = Gc.E0_2.c(property)
            return if (container != null) (container.k_2 as hc.i_2).value as Field else null
        }

        /**
         * The safe calls and the as? cast turn every gap into null: no caller from Gc.E0_2.a, no
         * member from i().b(), or a member that is not a java.lang.reflect.Method.
         */
        @JvmStatic
        fun getJavaMethod(function: Dc.g_2): Method? {
            val caller = Gc.E0_2.a(function)
            val member = caller?.i()?.b()
            return member as? Method
        }

        /**
         * Reads the c field of source.d(); copyBuffer uses the same field both as its emptiness
         * test and as the value it copies to the new buffer.
         */
        @JvmStatic
        fun bufferSize(source: fe.i_2): Long {
            return source.d().c
        }

        /**
         * Reads the root tag's attributes first, then handles every following event, and returns
         * the tree wrapped with configFlags. It throws XmlPullParserException for a non-positive
         * viewport and IllegalArgumentException for a path without pathData. The attribute set is
         * taken from the parser's current tag, so the parser must sit on the root tag when this is
         * called.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseVectorDrawable(
            theme: Resources.Theme?,
            resources: Resources,
            parser: XmlResourceParser,
            configFlags: Int
        ): Y0.a_2 {
            val attributes = Xml.asAttributeSet(parser)
            // After each typed array read below, that array's changingConfigurations are passed to
            // attributeParser.b; any new attribute read should keep the same pairing.
            val attributeParser = H0.a_2(parser)
            val vectorArray = H1.b_2.i(resources, theme, attributes, H0.b_2.a)
            attributeParser.b(vectorArray.changingConfigurations)
            // autoMirrored is read from index 5 only when the tag carries the attribute; otherwise
            // it stays false.
            val autoMirrored = if (!H1.b_2.f(parser, "autoMirrored")) false else vectorArray.getBoolean(5, false)
            attributeParser.b(vectorArray.changingConfigurations)
            val viewportWidth = attributeParser.a(vectorArray, "viewportWidth", 7, 0.0f)
            val viewportHeight = attributeParser.a(vectorArray, "viewportHeight", 8, 0.0f)
            // Both viewport sizes must be positive. A missing viewportWidth keeps the 0.0f default
            // and therefore throws, with the array's position description placed in front of the
            // message.
            if (viewportWidth <= 0.0f) {
                throw XmlPullParserException(vectorArray.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0")
            }
            if (viewportHeight <= 0.0f) {
                throw XmlPullParserException(vectorArray.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0")
            }
            // getDimension returns pixels, which the defaultWidth and defaultHeight steps later
            // divide by the display density.
            val width = vectorArray.getDimension(3, 0.0f)
            attributeParser.b(vectorArray.changingConfigurations)
            val height = vectorArray.getDimension(2, 0.0f)
            attributeParser.b(vectorArray.changingConfigurations)
            val tintColor: Long
            // There are three outcomes. With no tint attribute, or with one whose TypedValue type
            // is 2 (TypedValue.TYPE_ATTRIBUTE, an unresolved theme reference), tintColor is
            // A0.s_2.l. Otherwise the color state list's defaultColor is converted through
            // A0.H_2.c, falling back to A0.s_2.l when H1.b_2.c returns null.
            if (vectorArray.hasValue(1)) {
                val value = TypedValue()
                vectorArray.getValue(1, value)
                if (value.type == 2) {
                    tintColor = A0.s_2.l
                } else {
                    val tintList = H1.b_2.c(vectorArray, parser, theme)
                    attributeParser.b(vectorArray.changingConfigurations)
                    tintColor = if (tintList != null) A0.H_2.c(tintList.defaultColor) else A0.s_2.l
                }
            } else {
                tintColor = A0.s_2.l
            }
            // A missing attribute reads as -1, which the mapping below sends to 5, the same result
            // as any unlisted value; for example 14 becomes 13 and 16 becomes 12.
            val tintModeValue = vectorArray.getInt(6, -1)
            attributeParser.b(vectorArray.changingConfigurations)
            // Maps the XML tint mode attribute to the blend mode constant.
            val tintMode = when (tintModeValue) {
                -1 -> 5
                3 -> 3
                5 -> 5
                9 -> 9
                14 -> 13
                15 -> 14
                16 -> 12
                else -> 5
            }
            // Worked example: a width of 48 pixels on a display with density 2.0 gives
            // defaultWidth 24.0; the same division applies to the height.
            val defaultWidth = width / resources.displayMetrics.density
            val defaultHeight = height / resources.displayMetrics.density
            // The root array is finished here. Each tag inside the loop obtains its own typed
            // array and recycles it after its last read, so no array is touched after its
            // recycle().
            vectorArray.recycle()
            // groups works as a stack. Group and clip-path start tags push an entry, and group end
            // tags pop entries. Each popped entry is rebuilt as a G0.F_2 and added to the j list
            // of the entry that h0.Y_2.h picks from what remains.
            val groups = ArrayList<G0.d_2>()
            // root starts at the bottom of groups. rootGroup is built from this root reference at
            // the end, so every top-level child has to reach root.j through the popping and
            // folding steps.
            val root = G0.d_2(null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, 1023)
            groups.add(root)
            // Clip paths open an extra group that is closed together with the enclosing group.
            var pendingClipPaths = 0
            // The loop stops at END_DOCUMENT (1), or at an END_TAG (3) seen at depth below 1;
            // otherwise it keeps going and advances with parser.next() at the end of each pass.
            while (parser.eventType != 1 && (parser.depth >= 1 || parser.eventType != 3)) {
                val xml = attributeParser.a
                val eventType = xml.eventType
                // Only start tags (2) and end tags named group do work here. Text, other end tags
                // and every other event fall through to parser.next().
                if (eventType != 2) {
                    if (eventType == 3 && "group" == xml.name) {
                        // Worked example: for a group holding two clip-path children,
                        // pendingClipPaths is 2 when its end tag arrives, so closeCount is 3 and
                        // three entries leave the end of groups: both clip entries and then the
                        // group itself.
                        val closeCount = pendingClipPaths + 1
                        for (step in 0 until closeCount) {
                            val finished = groups.removeAt(groups.size - 1)
                            val siblings = (h0.Y_2.h(groups, 1) as G0.d_2).j
                            siblings.add(
                                G0.F_2(
                                    finished.a, finished.b, finished.c, finished.d, finished.e,
                                    finished.f, finished.g, finished.h, finished.i, finished.j
                                )
                            )
                        }
                        // The count is not kept per group. It covers every clip-path opened since
                        // the last group end tag, and clip entries still open when the loop ends
                        // are folded by the loop after it.
                        pendingClipPaths = 0
                    }
                } else {
                    val name = xml.name
                    if (name != null) {
                        // pathData starts each pass at ic.v_2.a. Group entries always receive this
                        // initial value, because nothing in the group branch reassigns it.
                        var pathData = ic.v_2.a
                        val pathParser = attributeParser.c
                        when (name) {
                            "group" -> {
                                val groupArray = H1.b_2.i(resources, theme, attributes, H0.b_2.b)
                                attributeParser.b(groupArray.changingConfigurations)
                                // Missing group attributes default to rotation 0, scale 1 and
                                // translation 0. The pivots are read with getFloat directly, also
                                // defaulting to 0.
                                val rotation = attributeParser.a(groupArray, "rotation", 5, 0.0f)
                                val pivotX = groupArray.getFloat(1, 0.0f)
                                attributeParser.b(groupArray.changingConfigurations)
                                val pivotY = groupArray.getFloat(2, 0.0f)
                                attributeParser.b(groupArray.changingConfigurations)
                                val scaleX = attributeParser.a(groupArray, "scaleX", 3, 1.0f)
                                val scaleY = attributeParser.a(groupArray, "scaleY", 4, 1.0f)
                                val translateX = attributeParser.a(groupArray, "translateX", 6, 0.0f)
                                val translateY = attributeParser.a(groupArray, "translateY", 7, 0.0f)
                                val groupName = groupArray.getString(0)
                                attributeParser.b(groupArray.changingConfigurations)
                                // A group without a name gets the empty string, so the entry never
                                // carries a null name.
                                val resolvedName = groupName ?: ""
                                groupArray.recycle()
                                // The pushed group stays on the stack until its end tag, so every
                                // path and clip-path read before that lands inside it.
                                groups.add(
                                    G0.d_2(
                                        resolvedName, rotation, pivotX, pivotY, scaleX, scaleY,
                                        translateX, translateY, pathData, 512
                                    )
                                )
                            }
                            "path" -> {
                                val pathArray = H1.b_2.i(resources, theme, attributes, H0.b_2.c)
                                attributeParser.b(pathArray.changingConfigurations)
                                // A path without a pathData attribute aborts the whole parse with
                                // IllegalArgumentException, not XmlPullParserException.
                                if (!H1.b_2.f(xml, "pathData")) {
                                    throw IllegalArgumentException("No path data available")
                                }
                                val pathName = pathArray.getString(0)
                                attributeParser.b(pathArray.changingConfigurations)
                                val resolvedName = pathName ?: ""
                                val pathString = pathArray.getString(2)
                                attributeParser.b(pathArray.changingConfigurations)
                                // The string is turned into path data by v4.c_2.A with the shared
                                // pathParser. A null string leaves the initial pathData from the
                                // start of this pass.
                                if (pathString != null) {
                                    pathData = v4.c_2.A(pathParser, pathString)
                                }
                                val fillColor = H1.b_2.d(pathArray, xml, theme, "fillColor", 1)
                                attributeParser.b(pathArray.changingConfigurations)
                                val fillAlpha = attributeParser.a(pathArray, "fillAlpha", 12, 1.0f)
                                // An absent strokeLineCap reads as -1. Both that value and
                                // anything outside 0 to 2 map to 0, so for example 7 becomes 0.
                                val lineCapValue = if (!H1.b_2.f(xml, "strokeLineCap")) {
                                    -1
                                } else {
                                    pathArray.getInt(8, -1)
                                }
                                attributeParser.b(pathArray.changingConfigurations)
                                val lineCap = when (lineCapValue) {
                                    0 -> 0
                                    1 -> 1
                                    2 -> 2
                                    else -> 0
                                }
                                val lineJoinValue = if (!H1.b_2.f(xml, "strokeLineJoin")) {
                                    -1
                                } else {
                                    pathArray.getInt(9, -1)
                                }
                                attributeParser.b(pathArray.changingConfigurations)
                                // The join mapping differs from the cap mapping: 0 stays 0 and 1
                                // stays 1, but every other value, including the -1 used for an
                                // absent attribute, becomes 2.
                                val lineJoin = if (lineJoinValue != 0) (if (lineJoinValue != 1) 2 else 1) else 0
                                // Missing stroke and trim attributes default to miter limit 1,
                                // stroke alpha 1, stroke width 1, trim end 1, trim offset 0 and
                                // trim start 0.
                                val miterLimit = attributeParser.a(pathArray, "strokeMiterLimit", 10, 1.0f)
                                val strokeColor = H1.b_2.d(pathArray, xml, theme, "strokeColor", 3)
                                attributeParser.b(pathArray.changingConfigurations)
                                val strokeAlpha = attributeParser.a(pathArray, "strokeAlpha", 11, 1.0f)
                                val strokeWidth = attributeParser.a(pathArray, "strokeWidth", 4, 1.0f)
                                val trimPathEnd = attributeParser.a(pathArray, "trimPathEnd", 6, 1.0f)
                                val trimPathOffset = attributeParser.a(pathArray, "trimPathOffset", 7, 0.0f)
                                val trimPathStart = attributeParser.a(pathArray, "trimPathStart", 5, 0.0f)
                                // fillType is read only when the attribute is present; the later
                                // mapping keeps 0 and turns any other value, such as 1, into 1.
                                val fillTypeValue = if (!H1.b_2.f(xml, "fillType")) 0 else pathArray.getInt(13, 0)
                                attributeParser.b(pathArray.changingConfigurations)
                                // Everything needed from pathArray has been read by now. The
                                // fillColor and strokeColor results fetched earlier are separate
                                // objects and are still used after recycle().
                                pathArray.recycle()
                                val fillShader = fillColor.c as Shader?
                                val fillBrush: A0.o_2? = if (fillShader != null || fillColor.b != 0) {
                                    if (fillShader != null) {
                                        A0.p_2(fillShader)
                                    } else {
                                        A0.N_2(A0.H_2.c(fillColor.b))
                                    }
                                } else {
                                    null
                                }
                                val strokeShader = strokeColor.c as Shader?
                                val strokeBrush: A0.o_2? = if (strokeShader != null || strokeColor.b != 0) {
                                    if (strokeShader != null) {
                                        A0.p_2(strokeShader)
                                    } else {
                                        A0.N_2(A0.H_2.c(strokeColor.b))
                                    }
                                } else {
                                    null
                                }
                                // The path is added straight to the j list of the entry h0.Y_2.h
                                // picks, without being pushed, so paths never collect children.
                                val fillType = if (fillTypeValue == 0) 0 else 1
                                (h0.Y_2.h(groups, 1) as G0.d_2).j.add(
                                    G0.J_2(
                                        resolvedName, pathData, fillType, fillBrush, fillAlpha, strokeBrush,
                                        strokeAlpha, strokeWidth, lineCap, lineJoin, miterLimit,
                                        trimPathStart, trimPathEnd, trimPathOffset
                                    )
                                )
                            }
                            "clip-path" -> {
                                // A clip-path becomes an extra group entry with rotation, pivots
                                // and translations at 0 and both scales at 1, carrying the clip's
                                // path data. A missing name becomes the empty string.
                                val clipArray = H1.b_2.i(resources, theme, attributes, H0.b_2.d)
                                attributeParser.b(clipArray.changingConfigurations)
                                val clipName = clipArray.getString(0)
                                attributeParser.b(clipArray.changingConfigurations)
                                val resolvedName = clipName ?: ""
                                val clipString = clipArray.getString(1)
                                attributeParser.b(clipArray.changingConfigurations)
                                if (clipString != null) {
                                    pathData = v4.c_2.A(pathParser, clipString)
                                }
                                clipArray.recycle()
                                groups.add(G0.d_2(resolvedName, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, pathData, 512))
                                // Raising pendingClipPaths ties this extra entry to the next group
                                // end tag, which then removes it together with the group.
                                pendingClipPaths++
                            }
                        }
                    }
                }
                // Every pass ends with parser.next(), including passes for ignored events, so the
                // loop moves forward exactly one event at a time.
                parser.next()
            }
            // Entries still open when the loop ends, such as clip entries under root or groups
            // left unclosed, are folded down the same way until only one entry remains.
            while (groups.size > 1) {
                val finished = groups.removeAt(groups.size - 1)
                val siblings = (h0.Y_2.h(groups, 1) as G0.d_2).j
                siblings.add(
                    G0.F_2(
                        finished.a, finished.b, finished.c, finished.d, finished.e,
                        finished.f, finished.g, finished.h, finished.i, finished.j
                    )
                )
            }
            // root is converted only after the loop, once its j list holds all top-level children.
            val rootGroup = G0.F_2(root.a, root.b, root.c, root.d, root.e, root.f, root.g, root.h, root.i, root.j)
            // The vector gets an empty name, the density-independent default size, the viewport
            // size, the converted root, and the tint color, tint mode and autoMirrored flag read
            // from the root tag.
            val imageVector = G0.e_2(
                "", defaultWidth, defaultHeight, viewportWidth, viewportHeight, rootGroup,
                tintColor, tintMode, autoMirrored
            )
            // configFlags comes straight from the caller and is not combined with the
            // changingConfigurations collected during parsing.
            return Y0.a_2(imageVector, configFlags)
        }

        @JvmStatic
        fun pushEntry(backStack: sb.s_2, entry: fh.p_2?) {
            // Each item from Dc.J_2.M(entry) is wrapped in an sb.t_2 with a fresh sb.C_2(). The
            // wrapped items are combined with the current collection by ic.n_2.T0, and the result
            // goes to backStack.b together with sb.m_2.a. backStack.a().a must be a Collection, or
            // the cast throws.
            val entries = Dc.J_2.M(entry)
            val current = backStack.a().a as Collection<*>
            val newEntries = (entries as Iterable<*>).map { sb.t_2(sb.C_2(), it) }
            backStack.b(ic.n_2.T0(current, newEntries), sb.m_2.a)
        }

        @JvmStatic
        fun clearIfNotEmpty(backStack: sb.s_2) {
            // An empty back stack causes no call to backStack.b. A non-empty one is passed through
            // ic.n_2.w0 and handed to b with sb.n_2.a.
            if (!(backStack.a().a as Collection<*>).isEmpty()) {
                backStack.b(ic.n_2.w0(backStack.a().a), sb.n_2.a)
            }
        }

        @JvmStatic
        fun createDataStore(name: String): f2.b_2 {
            // The scope is built by Sd.E_2.c from Zd.d_2.b plus Sd.E_2.e(). It is passed with name
            // and f2.a_2.h to the f2.b_2 constructor, so each call creates a new scope.
            val scope = Sd.E_2.c(Zd.d_2.b.plus(Sd.E_2.e()))
            return f2.b_2(name, f2.a_2.h, scope)
        }

        /**
         * Walks every declared method of annotationClass as one annotation member and reports its
         * value to visitor according to the value's runtime class. Nested annotations recurse with
         * their own visitor, and class values go through classLiteralOf.
         */
        @JvmStatic
        fun visitAnnotationArguments(visitor: dd.l_2, annotation: Annotation, annotationClass: Class<*>) {
            val iterator = annotationClass.declaredMethods.iterator()
            while (iterator.hasNext()) {
                val method = iterator.next()
                val value: Any
                try {
                    // Each member is invoked with no arguments. An IllegalAccessException skips
                    // only that member, while a null result fails on !! with NullPointerException.
                    value = method.invoke(annotation)!!
                } catch (e: IllegalAccessException) {
                    continue
                }
                val argumentName = kd.e_2.e(method.name)
                val valueClass: Class<*> = value.javaClass
                // Order matters. Class values are checked first, then the classes listed in
                // Rc.c_2.a, then enums, annotations and arrays; anything left over throws.
                if (valueClass == Class::class.java) {
                    visitor.v(argumentName, classLiteralOf(value as Class<*>))
                    continue
                }
                // Values whose class is contained in Rc.c_2.a are passed to visitor.Y as they are,
                // with no conversion.
                if (Rc.c_2.a.contains(valueClass)) {
                    visitor.Y(argumentName, value)
                    continue
                }
                if (Enum::class.java.isAssignableFrom(valueClass)) {
                    // Enum constants with bodies are subclasses of the enum class.
                    val enumClass = if (!valueClass.isEnum) valueClass.enclosingClass else valueClass
                    visitor.M(argumentName, Sc.c_2.a(enumClass!!), kd.e_2.e((value as Enum<*>).name))
                    continue
                }
                // The annotation type is taken from valueClass.interfaces through ic.l_2.G0 rather
                // than from valueClass itself, and a null there fails on !!. A null nested visitor
                // from V skips the member.
                if (Annotation::class.java.isAssignableFrom(valueClass)) {
                    val interfaces = valueClass.interfaces
                    val annotationType = (ic.l_2.G0(interfaces) as Class<*>?)!!
                    val nestedVisitor = visitor.V(Sc.c_2.a(annotationType), argumentName) ?: continue
                    visitAnnotationArguments(nestedVisitor, value as Annotation, annotationType)
                    continue
                }
                // Anything that is neither a class, a listed value type, an enum nor an annotation
                // must be an array, or UnsupportedOperationException names the class and value.
                if (!valueClass.isArray) {
                    throw UnsupportedOperationException("Unsupported annotation argument value ($valueClass): $value")
                }
                // A null array visitor from w skips the whole member. Otherwise the elements are
                // dispatched by the array's component type.
                val arrayVisitor = visitor.w(argumentName) ?: continue
                val componentType = valueClass.componentType
                if (componentType.isEnum) {
                    val enumClassId = Sc.c_2.a(componentType)
                    for (element in value as Array<*>) {
                        arrayVisitor.B(enumClassId, kd.e_2.e((element as Enum<*>).name))
                    }
                } else if (componentType == Class::class.java) {
                    for (element in value as Array<*>) {
                        arrayVisitor.q0(classLiteralOf(element as Class<*>))
                    }
                } else if (Annotation::class.java.isAssignableFrom(componentType)) {
                    for (element in value as Array<*>) {
                        // A null element visitor from C0 skips only that element; the remaining
                        // elements are still visited.
                        val elementVisitor = arrayVisitor.C0(Sc.c_2.a(componentType))
                        if (elementVisitor != null) {
                            visitAnnotationArguments(elementVisitor, element as Annotation, componentType)
                        }
                    }
                } else {
                    for (element in value as Array<*>) {
                        arrayVisitor.f0(element)
                    }
                }
                // Each array visitor is closed with u() after its elements, and the outer
                // visitor's u() runs after every member, so nested visitors close before the
                // visitor that opened them.
                arrayVisitor.u()
            }
            visitor.u()
        }

        @JvmStatic
        fun refreshIconTint(layout: TextInputLayout, button: CheckableImageButton, tint: ColorStateList?) {
            // Nothing happens unless the button has a drawable and the tint is stateful. A null or
            // stateless tint leaves the drawable exactly as it was.
            val drawable = button.drawable
            if (button.drawable != null && tint != null && tint.isStateful) {
                val layoutState = layout.drawableState
                val buttonState = button.drawableState
                val length = layoutState.size
                // The merged array holds the layout's states first and the button's after them.
                // For example, two layout states and three button states give five entries in that
                // order, because copyOf pads with zeros that arraycopy then overwrites.
                val mergedState = layoutState.copyOf(layoutState.size + buttonState.size)
                System.arraycopy(buttonState, 0, mergedState, length, buttonState.size)
                // When no state in the merged array matches the list, the tint's defaultColor is
                // used.
                val color = tint.getColorForState(mergedState, tint.defaultColor)
                // Drawable.mutate() gives this drawable its own state, so the single-color tint
                // does not reach other drawables loaded from the same resource.
                val mutated = drawable.mutate()
                mutated.setTintList(ColorStateList.valueOf(color))
                button.setImageDrawable(mutated)
            }
        }

        @JvmStatic
        fun roundOrZero(value: Float): Int {
            // NaN returns 0 without calling yc.a_2.R; every other value, infinities included, goes
            // to yc.a_2.R.
            return if (value.isNaN()) 0 else yc.a_2.R(value)
        }

        @JvmStatic
        fun toIntRect(rect: z0.f_2): q1.k {
            // Each edge is rounded separately with Math.round, which rounds halves upward: 1.5
            // gives 2 and -1.5 gives -1.
            return q1.k(Math.round(rect.a), Math.round(rect.b), Math.round(rect.c), Math.round(rect.d))
        }

        @JvmStatic
        fun updateClickability(button: CheckableImageButton, listener: View.OnLongClickListener?) {
            // Worked example: no click listeners and a non-null long-click listener make the
            // button focusable and long-clickable but neither clickable nor pressable, with
            // accessibility importance 1 (yes). With neither listener it gets 2 (no).
            val hasClickListeners = button.hasOnClickListeners()
            val hasLongClickListener = listener != null
            val focusable = hasClickListeners || hasLongClickListener
            button.setFocusable(focusable)
            button.setClickable(hasClickListeners)
            button.setPressable(hasClickListeners)
            button.setLongClickable(hasLongClickListener)
            button.setImportantForAccessibility(if (!focusable) 2 else 1)
        }

        @JvmStatic
        fun singletonSet(element: Any?): Set<Any?> {
            // Collections.singleton returns an immutable set that accepts a null element; add or
            // remove on it throws UnsupportedOperationException.
            return Collections.singleton(element)
        }

        @JvmStatic
        fun toResultBundle(result: D_2): g.a_2 {
            val bundle: g.a_2
            if (result == B_2.c) {
                bundle = e4.g_2.b(-1, Bundle())
            } else if (result == B_2.a) {
                bundle = e4.g_2.c(0)
            } else if (result == B_2.b) {
                bundle = e4.g_2.c(6)
            } else {
                // Any other result must be a C_2, whose a field is stored under "exception" with
                // code 13; everything else throws Gb.e_2(0).
                if (result !is com.yandex.passport.api.C_2) {
                    throw Gb.e_2(0)
                }
                bundle = e4.g_2.b(13, T5.c_2.o(hc.l_2("exception", result.a)))
            }
            return bundle
        }

        @JvmStatic
        fun toAuthSdkResult(result: com.yandex.passport.internal.ui.sloth.authsdk.g_2): g.a_2 {
            val bundle: g.a_2
            if (result is com.yandex.passport.internal.ui.sloth.authsdk.b_2) {
                bundle = e4.g_2.c(-1)
            } else if (result is com.yandex.passport.internal.ui.sloth.authsdk.a_2) {
                val uid = result.a
                // The environment comes from uid.a().a and the uid value from uid.b; the e_2
                // branch below reads them the same way.
                val environment = uid.a().a
                val value = uid.b
                bundle = e4.g_2.b(
                    666,
                    T5.c_2.o(
                        hc.l_2("passport-result-environment", environment),
                        hc.l_2("passport-result-uid", value)
                    )
                )
            } else if (result is com.yandex.passport.internal.ui.sloth.authsdk.f_2) {
                val expiresIn = result.c
                bundle = e4.g_2.b(
                    -1,
                    T5.c_2.o(
                        hc.l_2("passport-result-token", result.a),
                        hc.l_2("passport-result-token-type", result.b),
                        hc.l_2("passport-result-expires-in", expiresIn)
                    )
                )
            } else if (result is com.yandex.passport.internal.ui.sloth.authsdk.d_2) {
                bundle = e4.g_2.b(13, T5.c_2.o(hc.l_2("exception", result.a)))
            } else {
                if (result !is com.yandex.passport.internal.ui.sloth.authsdk.e_2) {
                    throw Gb.e_2(0)
                }
                val uid = result.a
                val environment = uid.a().a
                val value = uid.b
                bundle = e4.g_2.b(
                    392,
                    T5.c_2.o(
                        hc.l_2("passport-result-environment", environment),
                        hc.l_2("passport-result-uid", value)
                    )
                )
            }
            return bundle
        }

        @JvmStatic
        fun normalizeEnvironment(
            properties: com.yandex.passport.internal.properties.c_2
        ): com.yandex.passport.internal.properties.c_2 {
            // Returns a new object with only b replaced by g_2.c(b); the other eight fields are
            // passed through in their original order, and properties itself is not modified.
            val environment = com.yandex.passport.internal.g_2.c(properties.b)
            return com.yandex.passport.internal.properties.c_2(
                properties.a, environment, properties.c, properties.d, properties.e,
                properties.f, properties.g, properties.h, properties.i
            )
        }

        @JvmStatic
        fun describeMode(mode: Int): String {
            // Values outside 0 to 2 are not rejected but described, so mode 7 gives
            // "Invalid(value=7)".
            return if (isSameValue(mode, 0)) {
                "Blocking"
            } else if (isSameValue(mode, 1)) {
                "Optional"
            } else if (isSameValue(mode, 2)) {
                "Async"
            } else {
                "Invalid(value=$mode)"
            }
        }

        /**
         * Draws one clickable event row: a fixed 52f box holding an indicator while the event is
         * ongoing, then a weighted column with an optional divider and a text column of time
         * range, title and optional subtitle.
         */
        @JvmStatic
        fun eventRow(event: EventItem, highlighted: Boolean, composer: h0.o_2, changed: Int) {
            composer.W(-2037391867)
            // Each argument owns a three-bit slot in dirty. If the caller left a slot empty,
            // composer.g(event) or composer.h(highlighted) fills it with 4 or 2, or with 32 or 16
            // for the second slot; bits the caller already set are kept as passed.
            var dirty = if ((changed and 6) == 0) (if (composer.g(event)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(highlighted)) 32 else 16)
            }
            // Worked example: changed 0 with both checks false gives dirty 2 | 16 = 18, and 18 and
            // 0x13 is 18, so the body is skipped when composer.x() is true. A 4 or 32 in either
            // slot breaks the match.
            if ((dirty and 0x13) == 18 && composer.x()) {
                composer.N()
            } else {
                val modifier = t0.n_2.a
                val fillMaxWidth = c_2.a
                composer.U(-923213455)
                val eventChanged = (dirty and 0xe) == 4
                var remembered = composer.H()
                // The click lambda is rebuilt only when the event slot reads 4 or when
                // composer.H() returns h0.k.a; otherwise the stored lambda is reused across
                // recompositions.
                if (eventChanged || remembered == h0.k.a) {
                    remembered = Bb.i_2(16, event)
                    composer.f0(remembered)
                }
                val onClick = remembered as wc.a_2
                composer.p(false)
                val rowModifier = K0.c_2.y(fillMaxWidth, onClick)
                // The row's policy, key, locals and modified content are captured before
                // composer.Y() and then applied in a fixed order through h0.b_2.y with S0.j_2.g,
                // S0.j_2.f and S0.j_2.d. The key is set with A1.f_2.t only when composer.O is true
                // or composer.H() differs from rowKey. Every nested layout in this file repeats
                // this sequence.
                val rowPolicy = O.c0_2.a(O.m_2.a, t0.c_2.j, composer, 0)
                val rowKey = composer.P
                val rowLocals = composer.m()
                val rowContent = t0.a_2.d(composer, rowModifier)
                val constructor = S0.j_2.b
                composer.Y()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                val setPolicy = S0.j_2.g
                h0.b_2.y(composer, rowPolicy, setPolicy)
                val setLocals = S0.j_2.f
                h0.b_2.y(composer, rowLocals, setLocals)
                val setKeyHash = S0.j_2.j
                if (composer.O || composer.H() != rowKey) {
                    A1.f_2.t(rowKey, composer, rowKey, setKeyHash)
                }
                val setModifier = S0.j_2.d
                h0.b_2.y(composer, rowContent, setModifier)
                // The box gets a fixed 52f from c_2.k, so the text column keeps the same start
                // position whether or not the indicator is shown.
                val boxModifier = c_2.k(modifier, 52f)
                val boxPolicy = O.q_2.d(t0.c_2.b, false)
                val boxKey = composer.P
                val boxLocals = composer.m()
                val boxContent = t0.a_2.d(composer, boxModifier)
                composer.Y()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                h0.b_2.y(composer, boxPolicy, setPolicy)
                h0.b_2.y(composer, boxLocals, setLocals)
                if (composer.O || composer.H() != boxKey) {
                    A1.f_2.t(boxKey, composer, boxKey, setKeyHash)
                }
                h0.b_2.y(composer, boxContent, setModifier)
                composer.U(-1618043519)
                // P5.b_2.f is called only while event.isOngoing is true; otherwise the box stays
                // empty.
                if (event.isOngoing) {
                    P5.b_2.f(null, composer, 0, 1)
                }
                composer.p(false)
                // Each nested layout here opens with composer.Y() and ends with composer.p(true),
                // and each composer.U(...) ends with composer.p(false); adding or removing a
                // layout or group must keep both pairings balanced.
                composer.p(true)
                // The literal weight 1.0f passes this check, so P.a_2.a is not reached from here.
                if (!(1.0f > 0.0)) {
                    P.a_2.a("invalid weight; must be greater than zero")
                }
                // The weight of 1.0f makes this column take the row's remaining width after the
                // 52f box.
                val weight = LayoutWeightElement(hf.l_2.t(1.0f, Float.MAX_VALUE), true)
                val columnArrangement = O.m_2.c
                val start = t0.c_2.m
                val columnPolicy = O.x.a(columnArrangement, start, composer, 0)
                val columnKey = composer.P
                val columnLocals = composer.m()
                val columnContent = t0.a_2.d(composer, weight)
                composer.Y()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                h0.b_2.y(composer, columnPolicy, setPolicy)
                h0.b_2.y(composer, columnLocals, setLocals)
                if (composer.O || composer.H() != columnKey) {
                    A1.f_2.t(columnKey, composer, columnKey, setKeyHash)
                }
                h0.b_2.y(composer, columnContent, setModifier)
                composer.U(-1618038113)
                // The divider and its 20f end spacing appear only for highlighted rows, in
                // outline.border color with width 1f.
                if (highlighted) {
                    val dividerModifier = b_2.m(modifier, 0f, 0f, 20f, 0f, 11)
                    composer.U(94377234)
                    val dividerColors = composer.k(ThemeLocals.colors) as AppColors
                    composer.p(false)
                    ze.d_2.G(dividerModifier, dividerColors.outline.border, 1f, 0.0f, composer, 390, 8)
                }
                composer.p(false)
                val textModifier = b_2.m(b_2.k(modifier, 0.0f, 12f, 1), 0.0f, 0.0f, 20f, 0.0f, 11)
                val textPolicy = O.x.a(O.m_2.g(2f), start, composer, 0)
                val textKey = composer.P
                val textLocals = composer.m()
                val textContent = t0.a_2.d(composer, textModifier)
                composer.Y()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                h0.b_2.y(composer, textPolicy, setPolicy)
                h0.b_2.y(composer, textLocals, setLocals)
                if (composer.O || composer.H() != textKey) {
                    A1.f_2.t(textKey, composer, textKey, setKeyHash)
                }
                h0.b_2.y(composer, textContent, setModifier)
                // Both labels are resolved through the composer and joined by rf.h_2.f with an en
                // dash (U+2013) between them.
                val timeRange = rf.h_2.f(event.startLabel.a(composer), "\u2013", event.endLabel.a(composer))
                val emphasisStyle = AppTypography.bodyEmphasis
                composer.U(94377234)
                val colorsLocal = ThemeLocals.colors
                val timeColors = composer.k(colorsLocal) as AppColors
                composer.p(false)
                // The time range uses content.secondary with bodyEmphasis and the title uses
                // content.primary with body; the optional subtitle below repeats the time range's
                // color and style.
                e0.x1_2.b(
                    timeRange, null, timeColors.content.secondary, 0L, null, null, null, 0L, null, null, 0L,
                    2, false, 1, 0, null, emphasisStyle, composer, 0, 1575984, 55290
                )
                val title = event.title.a(composer)
                val bodyStyle = AppTypography.body
                composer.U(94377234)
                val titleColors = composer.k(colorsLocal) as AppColors
                composer.p(false)
                e0.x1_2.b(
                    title, null, titleColors.content.primary, 0L, null, null, null, 0L, null, null, 0L,
                    2, false, 2, 0, null, bodyStyle, composer, 0, 1575984, 55290
                )
                composer.U(-1300758576)
                val subtitle = event.subtitle
                // A null subtitle skips only the text call; the surrounding U and p(false) still
                // run, so the group structure is identical either way.
                if (subtitle != null) {
                    val subtitleText = subtitle.a(composer)
                    composer.U(94377234)
                    val subtitleColors = composer.k(colorsLocal) as AppColors
                    composer.p(false)
                    e0.x1_2.b(
                        subtitleText, null, subtitleColors.content.secondary, 0L, null, null, null, 0L, null,
                        null, 0L, 2, false, 1, 0, null, emphasisStyle, composer, 0, 1575984, 55290
                    )
                }
                // The three p(true) calls close the text column, the weighted column and the row,
                // in that order.
                composer.p(false)
                composer.p(true)
                composer.p(true)
                composer.p(true)
            }
            // Registers the restart lambda used for recomposition.
            val scope = composer.r()
            if (scope != null) {
                // The restart lambda captures the original changed value, not dirty, together with
                // both arguments.
                scope.d = Hi.a_2(event, highlighted, changed, 1)
            }
        }

        /**
         * Renders state through z0.k.a with a value from Ve.c_2.e and a content lambda built from
         * Ng.j_2(3, state). Only the first bit slot is tracked, so the body is skipped when that
         * slot holds 2 with bit 0 clear and composer.x() is true.
         */
        @JvmStatic
        fun screenContent(state: ScreenState, composer: h0.o_2, changed: Int) {
            composer.W(142220292)
            if (((if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed) and 3) == 2 &&
                composer.x()
            ) {
                composer.N()
            } else {
                z0.k.a(
                    Ve.c_2.e(z7.i_2.a(o2.u_2.a), composer), null,
                    p0.c_2.e(-1502688414, composer, Ng.j_2(3, state)), composer, 384, 2
                )
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = Sg.a_2(state, changed, 1)
            }
        }

        /**
         * Draws one layer chip whose border, background and text color depend on selected, with
         * optional 16f side spacing and a click handler.
         */
        @JvmStatic
        fun layerChip(
            layer: Layer,
            selected: Boolean,
            padStart: Boolean,
            padEnd: Boolean,
            onClick: wc.a_2,
            composer: h0.o_2,
            changed: Int
        ) {
            composer.W(541779606)
            // Five slots are filled in order: layer, selected, padStart, padEnd and onClick, at
            // shifts 0, 3, 6, 9 and 12; composer.i checks onClick inside the skip test itself.
            var dirty = if ((changed and 6) == 0) (if (composer.g(layer)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(selected)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(padStart)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(padEnd)) 2048 else 1024)
            }
            // The skip mask 0x2493 matches 9362 only when every slot holds its low value (2 + 16 +
            // 128 + 1024 + 8192) and bit 0 is clear; any single change breaks the match.
            if (((if ((changed and 0x6000) == 0) dirty or (if (composer.i(onClick)) 16384 else 8192) else dirty) and 0x2493) == 9362 &&
                composer.x()
            ) {
                composer.N()
            } else {
                // padStart and padEnd each switch 16f on their side, so chips at either end of a
                // row can get outer spacing while inner chips get none.
                val paddedModifier = b_2.m(t0.n_2.a, if (padStart) 16f else 0f, 0.0f, if (padEnd) 16f else 0f, 0.0f, 10)
                val cornerRadius = 12f
                val clipped = z0.e_2.b(paddedModifier, V.e_2.a(cornerRadius))
                // A selected chip gets border width 0f and an accent.primary background; an
                // unselected chip gets a 1f outline.border border over A0.s_2.k.
                val borderWidth = if (selected) 0f else 1f
                composer.U(94377234)
                val colorsLocal = ThemeLocals.colors
                val borderColors = composer.k(colorsLocal) as AppColors
                composer.p(false)
                val bordered = com.bumptech.glide.d_2.j(clipped, borderWidth, borderColors.outline.border, V.e_2.a(cornerRadius))
                composer.U(882099823)
                val background: Long
                if (selected) {
                    composer.U(94377234)
                    val selectedColors = composer.k(colorsLocal) as AppColors
                    composer.p(false)
                    background = selectedColors.accent.primary
                } else {
                    background = A0.s_2.k
                }
                composer.p(false)
                val withBackground = androidx.compose.foundation.a_2.a(bordered, background, A0.H_2.a)
                composer.U(882103675)
                // The interaction source is created only when composer.H() returns h0.k.a and has
                // no key, so the same instance survives every recomposition of this chip.
                var remembered = composer.H()
                if (remembered == h0.k.a) {
                    remembered = M.k()
                    composer.f0(remembered)
                }
                val interactionSource = remembered as M.k
                composer.p(false)
                composer.U(94377234)
                val rippleColors = composer.k(colorsLocal) as AppColors
                composer.p(false)
                val chipModifier = b_2.j(
                    androidx.compose.foundation.a_2.c(
                        withBackground, interactionSource, o3.d_2.a(rippleColors.content.secondary),
                        false, null, onClick, 28
                    ),
                    cornerRadius, 8f
                )
                val boxPolicy = O.q_2.d(t0.c_2.a, false)
                val boxKey = composer.P
                val boxLocals = composer.m()
                val boxContent = t0.a_2.d(composer, chipModifier)
                val constructor = S0.j_2.b
                composer.Y()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                h0.b_2.y(composer, boxPolicy, S0.j_2.g)
                h0.b_2.y(composer, boxLocals, S0.j_2.f)
                val setKeyHash = S0.j_2.j
                if (composer.O || composer.H() != boxKey) {
                    A1.f_2.t(boxKey, composer, boxKey, setKeyHash)
                }
                h0.b_2.y(composer, boxContent, S0.j_2.d)
                val title = y3.e_2.Q(layer.titleRes, composer)
                val fontSize = O7.a_2.A(14)
                val textColor: Long
                // Selected chips use content.inverse text over the accent background, and others
                // use content.primary. Each branch opens its own group key, so switching selection
                // swaps groups.
                if (selected) {
                    composer.U(1023333877)
                    composer.U(94377234)
                    val textColors = composer.k(colorsLocal) as AppColors
                    composer.p(false)
                    textColor = textColors.content.inverse
                    composer.p(false)
                } else {
                    composer.U(1023397148)
                    composer.U(94377234)
                    val textColors = composer.k(colorsLocal) as AppColors
                    composer.p(false)
                    textColor = textColors.content.primary
                    composer.p(false)
                }
                e0.x1_2.b(
                    title, null, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                    null, null, composer, 3072, 3072, 122866
                )
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                // The restart lambda again receives the original changed value along with all five
                // arguments.
                scope.d = bg.e_2(layer, selected, padStart, padEnd, onClick, changed)
            }
        }

        /**
         * Shows content in a sheet from e0.E0_2.a, with raised-surface color, 50f spacing from
         * c_2.m's second value, and 12f corners on two of the four corner slots.
         */
        @JvmStatic
        fun contentSheet(onDismissRequest: wc.a_2, content: p0.b_2, composer: h0.o_2, changed: Int) {
            composer.W(-1696900483)
            // onDismissRequest and content take the first two slots through composer.i. The skip
            // test (dirty and 0x13) == 18 follows the same pattern as eventRow.
            var dirty = if ((changed and 6) == 0) (if (composer.i(onDismissRequest)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(content)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.x()) {
                composer.N()
            } else {
                // The sheet state from e0.E0_2.f is passed into the sheet call, together with the
                // lowest slot of dirty in the flags argument.
                val sheetState = e0.E0_2.f(true, composer, 6, 2)
                composer.U(94377234)
                val colors = composer.k(ThemeLocals.colors) as AppColors
                composer.p(false)
                val containerColor = colors.surface.raised
                val sheetModifier = b_2.m(t0.n_2.a, 0.0f, 50f, 0.0f, 0.0f, 13)
                val cornerRadius = 12f
                val noCorner = 0f
                // The corner shape uses cornerRadius for the first two V.b_2 values and noCorner
                // for the last two.
                e0.E0_2.a(
                    onDismissRequest, sheetModifier, sheetState, 0.0f,
                    V.d_2(V.b_2(cornerRadius), V.b_2(cornerRadius), V.b_2(noCorner), V.b_2(noCorner)),
                    containerColor, 0L, 0.0f, 0L, lj.e_2.a, null, null,
                    p0.c_2.e(1130587482, composer, lj.h_2(content, 1)), composer,
                    (dirty and 0xe) or 0x30000030, 384
                )
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = Gi.p_2(onDismissRequest, content, changed, 8)
            }
        }

        /**
         * Lays out searchField above an optional layer list. Each argument gets a slot in
         * dirtyAll, and parts of that mask are shifted so searchField receives matching slots for
         * the arguments it shares.
         */
        @JvmStatic
        fun layerSearch(
            defaultLayers: r0.p_2,
            showLayers: Boolean,
            searchParams: SearchParams,
            searchEnabled: Boolean,
            onSearchQueryChange: wc.k,
            focusRequester: y0.o_2,
            onFocusChange: wc.k,
            onLayerClick: wc.k,
            composer: h0.o_2,
            changed: Int
        ) {
            composer.W(1954629505)
            // The eight slots sit at shifts 0, 3, 6, 9, 12, 15, 18 and 21; the low values 2, 16,
            // 128, 1024, 8192, 65536, 524288 and 4194304 add up to 4793490.
            var dirty = if ((changed and 6) == 0) (if (composer.g(defaultLayers)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(showLayers)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(searchParams)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(searchEnabled)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.i(onSearchQueryChange)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.g(focusRequester)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.i(onFocusChange)) 1048576 else 524288)
            }
            val dirtyAll = if ((0xc00000 and changed) == 0) dirty or (if (composer.i(onLayerClick)) 8388608 else 4194304) else dirty
            // The body is skipped only when all eight slots hold their low values, bit 0 is clear
            // and composer.x() is true.
            if ((0x492493 and dirtyAll) == 4793490 && composer.x()) {
                composer.N()
            } else {
                composer.U(801920345)
                // The factory from Vf.g_2(12) is stored once, with no key, and then passed to
                // mh.h_2.i to obtain focusedState.
                var remembered = composer.H()
                val empty = h0.k.a
                if (remembered == empty) {
                    remembered = Vf.g_2(12)
                    composer.f0(remembered)
                }
                val stateFactory = remembered as wc.k
                composer.p(false)
                val focusedState: h0.Q0_2 = mh.h_2.i(stateFactory, composer) as h0.W_2
                val modifier = t0.n_2.a
                val columnPolicy = O.x.a(O.m_2.c, t0.c_2.m, composer, 0)
                val columnKey = composer.P
                val columnLocals = composer.m()
                val columnContent = t0.a_2.d(composer, modifier)
                val constructor = S0.j_2.b
                composer.Y()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                h0.b_2.y(composer, columnPolicy, S0.j_2.g)
                h0.b_2.y(composer, columnLocals, S0.j_2.f)
                val setKeyHash = S0.j_2.j
                if (composer.O || composer.H() != columnKey) {
                    A1.f_2.t(columnKey, composer, columnKey, setKeyHash)
                }
                h0.b_2.y(composer, columnContent, S0.j_2.d)
                // The hint is shown only while focusedState holds false, so focusing the field
                // hides it.
                val showHint = !(focusedState.value as Boolean)
                composer.U(-1740300672)
                // The focus handler is rebuilt when composer.g(focusedState) reports a change or
                // when the onFocusChange slot reads 1048576; otherwise the stored handler is
                // reused.
                val focusChanged = composer.g(focusedState) or ((0x380000 and dirtyAll) == 1048576)
                var focusHandler = composer.H()
                if (focusChanged || focusHandler == empty) {
                    focusHandler = Fi.e_2(6, onFocusChange, focusedState)
                    composer.f0(focusHandler)
                }
                val onFocusChanged = focusHandler as wc.k
                composer.p(false)
                // The slots are moved into searchField's layout. focusRequester's bits 0x70000
                // shift right by 12 to 0x70, searchEnabled's 0x1c00 shifts by 3 to 0x380, and
                // onSearchQueryChange's 0xe000 shifts by 3 to 0x1c00; for example 16384 becomes
                // 2048. The query slot is not forwarded, so searchField checks value itself.
                val shifted = dirtyAll shr 3
                searchField(
                    searchParams.query, focusRequester, searchEnabled, onSearchQueryChange, showHint,
                    onFocusChanged, composer,
                    ((dirtyAll shr 12) and 0x70) or (shifted and 0x380) or (shifted and 0x1c00)
                )
                composer.U(-1740294739)
                // With showLayers false the list is skipped entirely, but the U group is still
                // opened and closed.
                if (showLayers) {
                    val listModifier = b_2.k(c_2.m(c_2.a, null, 3), 0.0f, 16f, 1)
                    val spacing = O.m_2.g(8f)
                    composer.U(-1740285883)
                    // The list content is rebuilt when searchParams reads 256, defaultLayers reads
                    // 4 or onLayerClick reads 8388608, so a change to any of the three refreshes
                    // the list.
                    val layersChanged = ((dirtyAll and 0x380) == 256) or ((dirtyAll and 0xe) == 4) or
                        ((dirtyAll and 0x1c00000) == 8388608)
                    var listContent = composer.H()
                    if (layersChanged || listContent == empty) {
                        listContent = Ab.c_2(defaultLayers, searchParams, onLayerClick, 5)
                        composer.f0(listContent)
                    }
                    val itemsContent = listContent as wc.k
                    composer.p(false)
                    C5.g_2.e(listModifier, null, null, false, spacing, null, null, false, null, itemsContent, composer, 0, 494)
                }
                composer.p(false)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                // All eight arguments and the original changed value are captured for the restart.
                scope.d = bg.c_2(
                    defaultLayers, showLayers, searchParams, searchEnabled, onSearchQueryChange,
                    focusRequester, onFocusChange, onLayerClick, changed
                )
            }
        }

        /**
         * Draws the rounded search text field: clears focus through a remembered action, applies
         * focus handling and the requester, hides the keyboard on the search action, and forwards
         * edits to onValueChange.
         */
        @JvmStatic
        fun searchField(
            value: i1.v_2,
            focusRequester: y0.o_2,
            searchEnabled: Boolean,
            onValueChange: wc.k,
            showHint: Boolean,
            onFocusChanged: wc.k,
            composer: h0.o_2,
            changed: Int
        ) {
            composer.W(-1219530321)
            // searchEnabled gets no slot of its own here. value, focusRequester, onValueChange,
            // showHint and onFocusChanged use the slots at shifts 0, 3, 9, 12 and 15.
            var dirty = if ((changed and 6) == 0) (if (composer.g(value)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(focusRequester)) 32 else 16)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.i(onValueChange)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(showHint)) 16384 else 8192)
            }
            val dirtyAll = if ((0x30000 and changed) == 0) dirty or (if (composer.i(onFocusChanged)) 131072 else 65536) else dirty
            // 74770 is 2 + 16 + 1024 + 8192 + 65536, so the body is skipped only when all five
            // tracked slots are unchanged and bit 0 is clear.
            if ((0x12413 and dirtyAll) == 74770 && composer.x()) {
                composer.N()
            } else {
                // Both values are read through composer.k, and each is a key for the remembered
                // actions below.
                val focusManager = composer.k(T0.p0_2.i) as y0.i_2
                val keyboard = composer.k(T0.p0_2.p) as T0.V0_2
                composer.U(-494950581)
                val managerChanged = composer.i(focusManager)
                var remembered = composer.H()
                val empty = h0.k.a
                // clearFocus is rebuilt whenever composer.i(focusManager) reports a change, then
                // passed to mh.h_2.f.
                if (managerChanged || remembered == empty) {
                    remembered = Bb.i_2(19, focusManager)
                    composer.f0(remembered)
                }
                val clearFocus = remembered as wc.a_2
                composer.p(false)
                mh.h_2.f(clearFocus, composer, 0)
                // The chain wraps the base modifier with onFocusChanged, then with focusRequester,
                // and finally applies 48f through c_2.b.
                val fieldModifier = c_2.b(
                    androidx.compose.ui.focus.a_2.a(
                        androidx.compose.ui.focus.a_2.b(
                            b_2.k(t0.n_2.a, 16f, 0.0f, 2).j0(c_2.a),
                            onFocusChanged
                        ),
                        focusRequester
                    ),
                    48f
                )
                val emphasisStyle = AppTypography.bodyEmphasis
                composer.U(94377234)
                val colorsLocal = ThemeLocals.colors
                val textColors = composer.k(colorsLocal) as AppColors
                composer.p(false)
                val textStyle = d1.O_2.a(emphasisStyle, textColors.content.primary, 0L, null, null, 0L, 0, 0L, null, null, 16777214)
                val shape = V.e_2.a(100)
                composer.U(94377234)
                val cursorColors = composer.k(colorsLocal) as AppColors
                composer.p(false)
                val cursorColor = cursorColors.accent.secondary
                composer.U(94377234)
                val accentColors = composer.k(colorsLocal) as AppColors
                composer.p(false)
                val accentColor = accentColors.accent.secondary
                composer.U(94377234)
                val hintColors = composer.k(colorsLocal) as AppColors
                composer.p(false)
                // The hint color is derived from accent.secondary with 0.5f, while the cursor and
                // accent colors use accent.secondary unchanged; the last three color slots are
                // transparent.
                val hintColor = A0.s_2.b(0.5f, hintColors.accent.secondary)
                val transparent = A0.s_2.k
                val fieldColors = e0.n1_2.c(cursorColor, accentColor, hintColor, transparent, transparent, transparent, composer)
                val keyboardOptions = W.i0_2(3, 119)
                composer.U(-494891034)
                // The search action is rebuilt when either focusManager or keyboard changes, so it
                // always acts on the current pair.
                val actionsChanged = composer.i(focusManager) or composer.g(keyboard)
                var searchAction = composer.H()
                if (actionsChanged || searchAction == empty) {
                    searchAction = Fi.e_2(7, focusManager, keyboard)
                    composer.f0(searchAction)
                }
                val onSearch = searchAction as wc.k
                composer.p(false)
                val keyboardActions = W.h0_2(47, onSearch)
                composer.U(-494946927)
                // The value-change wrapper is rebuilt only when the onValueChange slot reads 2048;
                // otherwise the stored wrapper keeps calling the same function.
                val valueChangeChanged = (dirtyAll and 0x1c00) == 2048
                var valueHandler = composer.H()
                if (valueChangeChanged || valueHandler == empty) {
                    valueHandler = Bb.d_2(19, onValueChange)
                    composer.f0(valueHandler)
                }
                val onValueChanged = valueHandler as wc.k
                composer.p(false)
                // Only the value slot of dirtyAll is forwarded to e0.t1_2.a, combined with fixed
                // flags; the hint and trailing lambdas capture showHint, onValueChange,
                // focusRequester and value.
                e0.t1_2.a(
                    value, onValueChanged, fieldModifier, false, false, textStyle, null,
                    p0.c_2.e(137101396, composer, bg.g_2(showHint)), null,
                    p0.c_2.e(1736250454, composer, Gi.m_2(onValueChange, focusRequester, value, 3)),
                    null, null, null, false, null, keyboardOptions, keyboardActions, true, 0, 0, null,
                    shape, fieldColors, composer, (dirtyAll and 0xe) or 0x30c00000, 12779520, 0, 1867096
                )
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = bg.d_2(value, focusRequester, searchEnabled, onValueChange, showHint, onFocusChanged, changed)
            }
        }

        /**
         * Renders data through z2.d_2.a with a content lambda built from Dg.k(2, data); as in
         * screenContent, only the first slot is tracked for skipping.
         */
        @JvmStatic
        fun detailsContent(data: DetailsData, composer: h0.o_2, changed: Int) {
            composer.W(2107433127)
            if (((if ((changed and 6) == 0) (if (composer.g(data)) 4 else 2) or changed else changed) and 3) == 2 &&
                composer.x()
            ) {
                composer.N()
            } else {
                z2.d_2.a(z7.i_2.a(o2.u_2.a), 0, 0, p0.c_2.e(299807601, composer, Dg.k(2, data)), composer, 3072, 6)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = Dg.j_2(data, changed, 1)
            }
        }

        /**
         * Renders a header row with the items title, followed by a column of entries read from
         * viewModel.state. Each entry is drawn as a clickable single item or as a bordered section
         * card labeled with its period, optionally followed by a divider icon.
         */
        @JvmStatic
        fun itemsContent(viewModel: ItemsViewModel, composer: h0.o_2, changed: Int) {
            composer.W(-1446235765)
            if (((if ((changed and 6) == 0) (if (composer.g(viewModel)) 4 else 2) or changed else changed) and 3) == 2 &&
                composer.x()
            ) {
                composer.N()
            } else {
                // Both values are read through h0.b_2.l, and their value fields are read later
                // while drawing each entry.
                val itemsState = h0.b_2.l(viewModel.state, composer)
                val selectionMode = h0.b_2.l(viewModel.selectionMode, composer)
                val noSpacing = 0f
                val columnArrangement = O.m_2.g(noSpacing)
                val modifier = t0.n_2.a
                val start = t0.c_2.m
                val columnPolicy = O.x.a(columnArrangement, start, composer, 6)
                val columnKey = composer.P
                val columnLocals = composer.m()
                val columnContent = t0.a_2.d(composer, modifier)
                val constructor = S0.j_2.b
                composer.Y()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                val setPolicy = S0.j_2.g
                h0.b_2.y(composer, columnPolicy, setPolicy)
                val setLocals = S0.j_2.f
                h0.b_2.y(composer, columnLocals, setLocals)
                val setKeyHash = S0.j_2.j
                if (composer.O || composer.H() != columnKey) {
                    A1.f_2.t(columnKey, composer, columnKey, setKeyHash)
                }
                val setModifier = S0.j_2.d
                h0.b_2.y(composer, columnContent, setModifier)
                // The header row centers its children vertically using t0.c_2.k and applies
                // smallPadding and largePadding through b_2.m and b_2.k.
                val centerVertically = t0.c_2.k
                val smallPadding = 8f
                val headerTop = b_2.m(modifier, 0.0f, smallPadding, 0.0f, 0.0f, 13)
                val largePadding = 20f
                val headerModifier = b_2.k(headerTop, largePadding, 0.0f, 2)
                val headerPolicy = O.c0_2.a(O.m_2.a, centerVertically, composer, 48)
                val headerKey = composer.P
                val headerLocals = composer.m()
                val headerContent = t0.a_2.d(composer, headerModifier)
                composer.Y()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                h0.b_2.y(composer, headerPolicy, setPolicy)
                h0.b_2.y(composer, headerLocals, setLocals)
                if (composer.O || composer.H() != headerKey) {
                    A1.f_2.t(headerKey, composer, headerKey, setKeyHash)
                }
                h0.b_2.y(composer, headerContent, setModifier)
                val title = y3.e_2.Q(AppResources.itemsTitle, composer)
                val titleStyle = AppTypography.title
                composer.U(94377234)
                val headerColors = composer.k(ThemeLocals.colors) as AppColors
                composer.p(false)
                val titleColor = headerColors.content.primary
                // The literal weight 1.0f passes this check, so P.a_2.a is not reached, and the
                // title takes the header's remaining width.
                if (!(1.0f > 0.0)) {
                    P.a_2.a("invalid weight; must be greater than zero")
                }
                b0.q1_2.b(
                    title, LayoutWeightElement(hf.l_2.t(1.0f, Float.MAX_VALUE), true), titleColor, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 1572864, 65528
                )
                composer.p(true)
                // This adds a smallPadding-sized element between the header and the list.
                O.d_2.b(composer, c_2.b(modifier, smallPadding))
                val listArrangement = O.m_2.g(noSpacing)
                val transparent = A0.s_2.k
                val rectangleShape = A0.H_2.a
                val listModifier = u5.o_2.E(
                    androidx.compose.foundation.a_2.a(modifier, transparent, rectangleShape),
                    u5.o_2.v(composer)
                )
                val listPolicy = O.x.a(listArrangement, start, composer, 6)
                val listKey = composer.P
                val listLocals = composer.m()
                val listContent = t0.a_2.d(composer, listModifier)
                composer.Y()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                h0.b_2.y(composer, listPolicy, setPolicy)
                h0.b_2.y(composer, listLocals, setLocals)
                if (composer.O || composer.H() != listKey) {
                    A1.f_2.t(listKey, composer, listKey, setKeyHash)
                }
                h0.b_2.y(composer, listContent, setModifier)
                // The group opened here wraps the entire loop. Every entry must be either a
                // SingleEntry or a SectionEntry, and any other type throws partway through the
                // list.
                composer.U(-1732626554)
                (itemsState.value as ItemsState).entries.forEachIndexed { index, entry ->
                    val dividerIcon = AppResources.dividerIcon
                    if (entry is SingleEntry) {
                        composer.U(1594998691)
                        val fillMaxWidth = c_2.a
                        // smallPadding (8f) is used after an item that shows a divider, otherwise
                        // largePadding (20f). The first entry (index 0) also gets smallPadding in
                        // the outer b_2.m call, and later entries get noSpacing.
                        val itemModifier = b_2.m(
                            b_2.k(
                                b_2.m(
                                    fillMaxWidth, 0.0f, 0.0f, 0.0f,
                                    if (entry.item.showDivider) smallPadding else largePadding, 7
                                ),
                                largePadding, 0.0f, 2
                            ),
                            0.0f, if (index == 0) smallPadding else noSpacing, 0.0f, 0.0f, 13
                        )
                        composer.U(467106146)
                        val entryChanged = composer.g(entry)
                        var clickHandler = composer.H()
                        // Each item's click lambda is rebuilt when composer.g(entry) reports a
                        // change or when composer.H() returns h0.k.a, so a recycled position never
                        // keeps a lambda for the old entry.
                        if (entryChanged || clickHandler == h0.k.a) {
                            clickHandler = Bb.i_2(9, entry)
                            composer.f0(clickHandler)
                        }
                        val onClick = clickHandler as wc.a_2
                        composer.p(false)
                        val clickableModifier = K0.c_2.y(itemModifier, onClick)
                        val itemPolicy = O.q_2.d(t0.c_2.a, false)
                        val itemKey = composer.P
                        val itemLocals = composer.m()
                        val itemContent = t0.a_2.d(composer, clickableModifier)
                        val itemConstructor = S0.j_2.b
                        composer.Y()
                        if (composer.O) {
                            composer.l(itemConstructor)
                        } else {
                            composer.i0()
                        }
                        h0.b_2.y(composer, itemPolicy, S0.j_2.g)
                        h0.b_2.y(composer, itemLocals, S0.j_2.f)
                        val itemKeyHash = S0.j_2.j
                        if (composer.O || composer.H() != itemKey) {
                            A1.f_2.t(itemKey, composer, itemKey, itemKeyHash)
                        }
                        h0.b_2.y(composer, itemContent, S0.j_2.d)
                        val item = entry.item
                        // The item content takes its state from viewModel.uiStateOf(item), and the
                        // current selectionMode value is read on every recomposition.
                        a.a_2.c(viewModel.uiStateOf(item), selectionMode.value as Boolean, composer, 0)
                        composer.p(true)
                        // The divider icon is drawn outside the clickable box, so tapping it does
                        // not trigger the item's click.
                        if (item.showDivider) {
                            val painter = va.c_2.P(dividerIcon, composer)
                            val iconModifier = b_2.m(
                                b_2.g(c_2.g(modifier, largePadding), 30f, 0.0f, 2),
                                0.0f, 0.0f, 0.0f, smallPadding, 7
                            )
                            composer.U(94377234)
                            val iconColors = composer.k(ThemeLocals.colors) as AppColors
                            composer.p(false)
                            app.ui.screen.L.a(painter, null, iconModifier, iconColors.content.tertiary, composer, 48, 0)
                        }
                        composer.p(false)
                    } else {
                        // The opened U group is closed with p(false) before throwing, so group
                        // nesting stays balanced when the exception propagates.
                        if (entry !is SectionEntry) {
                            composer.U(467095623)
                            composer.p(false)
                            throw Gb.e_2(0)
                        }
                        composer.U(1596446670)
                        val center = t0.c_2.b
                        // Sections use the same 8f or 20f spacing after a divider and the same
                        // index-0 rule as single items, but 10f horizontal instead of
                        // largePadding.
                        val sectionModifier = b_2.k(
                            b_2.m(
                                b_2.m(
                                    modifier, 0.0f, 0.0f, 0.0f,
                                    if (entry.showDivider) smallPadding else largePadding, 7
                                ),
                                0.0f, if (index == 0) smallPadding else noSpacing, 0.0f, 0.0f, 13
                            ),
                            10f, 0.0f, 2
                        )
                        val sectionPolicy = O.q_2.d(center, false)
                        val sectionKey = composer.P
                        val sectionLocals = composer.m()
                        val sectionContent = t0.a_2.d(composer, sectionModifier)
                        val sectionConstructor = S0.j_2.b
                        composer.Y()
                        if (composer.O) {
                            composer.l(sectionConstructor)
                        } else {
                            composer.i0()
                        }
                        h0.b_2.y(composer, sectionPolicy, S0.j_2.g)
                        h0.b_2.y(composer, sectionLocals, S0.j_2.f)
                        val sectionKeyHash = S0.j_2.j
                        if (composer.O || composer.H() != sectionKey) {
                            A1.f_2.t(sectionKey, composer, sectionKey, sectionKeyHash)
                        }
                        h0.b_2.y(composer, sectionContent, S0.j_2.d)
                        val fillMaxWidth = c_2.a
                        val cardShape = V.e_2.a(16)
                        val transparentColor = A0.s_2.k
                        composer.U(94377234)
                        val colorsLocal = ThemeLocals.colors
                        val cardColors = composer.k(colorsLocal) as AppColors
                        composer.p(false)
                        // The card is transparent with a 1f outline.border border from e4.g_2.d
                        // and 16 corners. Its content lambda receives the entry, the view model
                        // and the selectionMode state.
                        C5.g_2.h(
                            fillMaxWidth, cardShape, transparentColor, transparentColor,
                            e4.g_2.d(1f, cardColors.outline.border), 0.0f,
                            p0.c_2.e(-158926372, composer, Gi.m_2(entry, viewModel, selectionMode)),
                            composer, 1576326, 32
                        )
                        val period = entry.period
                        val label: String
                        // OpenPeriod uses the fixed openPeriod string. DatePeriod formats
                        // datePeriod with its start and end, and any other period type throws
                        // after closing its group.
                        if (period is OpenPeriod) {
                            composer.U(-1502680138)
                            label = y3.e_2.Q(AppResources.openPeriod, composer)
                            composer.p(false)
                        } else {
                            if (period !is DatePeriod) {
                                composer.U(-1502682042)
                                composer.p(false)
                                throw Gb.e_2(0)
                            }
                            composer.U(-1502670323)
                            label = P5.b_2.p(
                                AppResources.datePeriod,
                                (entry.period as DatePeriod).start,
                                (entry.period as DatePeriod).end
                            ).a(composer)
                            composer.p(false)
                        }
                        val captionStyle = AppTypography.caption
                        composer.U(94377234)
                        val labelColors = composer.k(colorsLocal) as AppColors
                        composer.p(false)
                        val labelColor = labelColors.content.tertiary
                        // The -7f offset moves the label onto the card's upper edge, and the
                        // raised-surface background behind it covers the border where they
                        // overlap.
                        val labelOffset = b_2.g(modifier, 0.0f, -7f, 1)
                        composer.U(94377234)
                        val labelBackground = composer.k(colorsLocal) as AppColors
                        composer.p(false)
                        b0.q1_2.b(
                            label,
                            b_2.k(
                                androidx.compose.foundation.a_2.a(labelOffset, labelBackground.surface.raised, rectangleShape),
                                4f, 0.0f, 2
                            ),
                            labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            captionStyle, composer, 0, 1572864, 65528
                        )
                        composer.p(true)
                        if (entry.showDivider) {
                            val painter = va.c_2.P(dividerIcon, composer)
                            val iconModifier = b_2.m(
                                b_2.g(c_2.g(modifier, largePadding), 30f, 0.0f, 2),
                                0.0f, 0.0f, 0.0f, smallPadding, 7
                            )
                            composer.U(94377234)
                            val iconColors = composer.k(colorsLocal) as AppColors
                            composer.p(false)
                            app.ui.screen.L.a(painter, null, iconModifier, iconColors.content.tertiary, composer, 48, 0)
                        }
                        composer.p(false)
                    }
                }
                com.yandex.passport.internal.features.a_2.l(composer, false, true, true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = Dg.a_2(viewModel, changed, 11)
            }
        }

        /**
         * Resolves an ItemsViewModel for state and hands it to itemsContent with changed 0, so
         * itemsContent computes its own mask.
         */
        @JvmStatic
        fun itemsScreen(state: ItemsState, composer: h0.o_2, changed: Int) {
            composer.W(856599511)
            val dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composer.x()) {
                composer.N()
            } else {
                // The view model key comes from the entries list's hash code, so equal entry lists
                // share one view model and a changed list creates a new one.
                val key = state.entries.hashCode().toString()
                composer.U(-579738304)
                val stateChanged = (dirty and 0xe) == 4
                var remembered = composer.H()
                // The parameters lambda is rebuilt only when the state slot reads 4, so a new
                // state reaches the view model factory.
                if (stateChanged || remembered == h0.k.a) {
                    remembered = Bb.i_2(8, state)
                    composer.f0(remembered)
                }
                val parameters = remembered as wc.a_2
                composer.p(false)
                composer.V(-924953623)
                // H2.b_2.a must return an owner; without one the call fails with
                // IllegalStateException before any view model is created.
                val owner = H2.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = m3.a_2.r(owner)
                val koinScope = Pe.a_2.a(composer)
                // The owner's viewModelStore, the derived key, the extras, koinScope and the
                // parameters lambda are passed together to p3.A_2.G.
                val viewModel = p3.A_2.G(ItemsViewModel::class, owner.viewModelStore, key, extras, koinScope, parameters)
                composer.p(false)
                itemsContent(viewModel as ItemsViewModel, composer, 0)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = Dg.a_2(state, changed, 10)
            }
        }

        /**
         * Builds a class id in package kd.h_2.a; the name goes through kd.e_2.e unchanged. The
         * secondary and tertiary variants differ only in using kd.h_2.c and kd.h_2.b.
         */
        @JvmStatic
        fun baseClassId(name: String): kd.b_2 {
            val packageName = kd.h_2.a
            return kd.b_2(packageName, kd.e_2.e(name))
        }

        @JvmStatic
        fun secondaryClassId(name: String): kd.b_2 {
            val packageName = kd.h_2.c
            return kd.b_2(packageName, kd.e_2.e(name))
        }

        @JvmStatic
        fun invertMap(map: LinkedHashMap<Any?, Any?>) {
            val entries: Iterable<Map.Entry<Any?, Any?>> = map.entries
            // The capacity is computed from the entry count through ic.p_2.h0 (falling back to 10)
            // and ic.B_2.I, and is never set below 16.
            val capacity = ic.B_2.I(ic.p_2.h0(entries, 10))
            val initialCapacity = if (capacity < 16) 16 else capacity
            val inverted: MutableMap<Any?, Any?> = LinkedHashMap(initialCapacity)
            // Values become keys. When two entries share a value, the later key overwrites the
            // earlier one, while the LinkedHashMap keeps the position of the first insertion.
            for (entry in entries) {
                val key = entry.key
                inverted[entry.value] = key
            }
        }

        @JvmStatic
        fun arrayClassIdFor(name: kd.e_2): kd.b_2 {
            val arrayClassId = kd.h_2.k
            val packageName = arrayClassId.a
            // Appends the short name of kd.h_2.k to name.c(): if those parts are "Int" and
            // "Array", the new name is "IntArray", placed in kd.h_2.k's package.
            return kd.b_2(packageName, kd.e_2.e(name.c() + arrayClassId.f().c()))
        }

        @JvmStatic
        fun tertiaryClassId(name: String): kd.b_2 {
            val packageName = kd.h_2.b
            return kd.b_2(packageName, kd.e_2.e(name))
        }

        @JvmStatic
        fun unsignedClassId(classId: kd.b_2): kd.b_2 {
            val packageName = kd.h_2.a
            // Prefixes "U" to the class id's short name: if classId.f().c() gives "Int", the
            // result is "UInt" in package kd.h_2.a, whatever package classId came from.
            return kd.b_2(packageName, kd.e_2.e("U" + classId.f().c()))
        }

        @JvmStatic
        @Throws(IOException::class)
        fun appendElement(appendable: Appendable, element: Any?, transform: wc.k?) {
            // A non-null transform always wins, and its result must be a CharSequence or null, or
            // the cast throws. Otherwise null and CharSequence are appended directly (null as
            // "null" under Appendable's rules), Char goes through append(char), and anything else
            // is appended as toString(), so 42 becomes "42".
            if (transform != null) {
                appendable.append(transform.invoke(element) as CharSequence?)
            } else if (element == null || element is CharSequence) {
                appendable.append(element as CharSequence?)
            } else if (element is Char) {
                appendable.append(element)
            } else {
                appendable.append(element.toString())
            }
        }

        @JvmStatic
        fun applyIconTint(
            layout: TextInputLayout,
            button: CheckableImageButton,
            tint: ColorStateList?,
            mode: PorterDuff.Mode?
        ) {
            // Unlike refreshIconTint, this also handles stateless and null tints and applies mode.
            // The drawable is mutated first, so tinting never reaches other drawables that share
            // its state.
            var drawable = button.drawable
            if (drawable != null) {
                drawable = drawable.mutate()
                if (tint != null && tint.isStateful) {
                    val layoutState = layout.drawableState
                    val buttonState = button.drawableState
                    val length = layoutState.size
                    val mergedState = layoutState.copyOf(layoutState.size + buttonState.size)
                    System.arraycopy(buttonState, 0, mergedState, length, buttonState.size)
                    // A stateful tint is collapsed to the one color matching the layout's states
                    // followed by the button's, with defaultColor as the fallback.
                    drawable.setTintList(ColorStateList.valueOf(tint.getColorForState(mergedState, tint.defaultColor)))
                } else {
                    // A stateless list is applied as it is, and a null tint is passed straight to
                    // setTintList.
                    drawable.setTintList(tint)
                }
                if (mode != null) {
                    drawable.setTintMode(mode)
                }
            }
            // The button gets the drawable back only when mutate() returned a different instance;
            // a null drawable matches a null button drawable and causes no call.
            if (button.drawable !== drawable) {
                button.setImageDrawable(drawable)
            }
        }

        @JvmStatic
        fun resetIfEmpty(set: jc.j_2): jc.j_2 {
            val backing = set.a
            // backing.b() runs first, and only after that is backing.i compared: a count of 0 or
            // below returns the shared jc.j_2.b instead of set.
            backing.b()
            return if (backing.i <= 0) jc.j_2.b else set
        }

        @JvmStatic
        fun classLiteralOf(type: Class<*>): pd.f_2 {
            var current = type
            var dimensions = 0
            // Array layers are peeled off one by one: for a two-dimensional String array, current
            // ends as String with dimensions 2.
            while (current.isArray) {
                dimensions++
                current = current.componentType
            }
            if (current.isPrimitive) {
                // Void.TYPE becomes the class id built from Jc.o_2.d.g(), keeping any dimension
                // count found.
                if (current == Void.TYPE) {
                    val unitName = Jc.o_2.d.g()
                    val classId = kd.b_2(unitName.b(), unitName.a.f())
                    return pd.f_2(classId, dimensions)
                }
                // Worked example: int[][] arrives here with dimensions 2, takes the primitive's
                // array class id and returns with dimensions 1; a plain int keeps 0 and uses the
                // primitive's own class id.
                val primitiveType = sd.c_2.b(current.name).d()
                if (dimensions > 0) {
                    // A primitive array literal is represented by its array class one dimension down.
                    val arrayFqName = (primitiveType.d as hc.i_2).value as kd.c_2
                    val classId = kd.b_2(arrayFqName.b(), arrayFqName.a.f())
                    dimensions--
                    return pd.f_2(classId, dimensions)
                }
                val fqName = (primitiveType.c as hc.i_2).value as kd.c_2
                val classId = kd.b_2(fqName.b(), fqName.a.f())
                return pd.f_2(classId, dimensions)
            }
            // Non-primitive classes are mapped by Sc.c_2.a. If Lc.d_2.h has an entry for the Java
            // name, that id replaces the mapped one, otherwise the mapped id is kept.
            val classId = Sc.c_2.a(current)
            val javaFqName = classId.a()
            val mapped = Lc.d_2.h.get(javaFqName.a) as kd.b_2?
            val resolved = mapped ?: classId
            return pd.f_2(resolved, dimensions)
        }

        @JvmStatic
        fun scaleTypeFor(value: Int): ImageView.ScaleType {
            // 4 has no branch of its own, so it falls to CENTER along with every value outside 0
            // to 6; for example 7 gives CENTER and 5 gives CENTER_CROP.
            return when (value) {
                0 -> ImageView.ScaleType.FIT_XY
                1 -> ImageView.ScaleType.FIT_START
                2 -> ImageView.ScaleType.FIT_CENTER
                3 -> ImageView.ScaleType.FIT_END
                5 -> ImageView.ScaleType.CENTER_CROP
                6 -> ImageView.ScaleType.CENTER_INSIDE
                else -> ImageView.ScaleType.CENTER
            }
        }

        @JvmStatic
        fun copyBuffer(source: fe.i_2): fe.a_2 {
            // An empty source (c equal to 0) returns a fresh empty copy. Otherwise the head must
            // be non-null, or the !! throws.
            val buffer = source.d()
            val copy = fe.a_2()
            if (buffer.c != 0L) {
                val head = buffer.a!!
                val headCopy = head.e()
                copy.a = headCopy
                copy.b = headCopy
                var segment = head.f
                // Each following segment is copied with e() and attached after the current tail
                // with d(), and the tail then moves to the new copy, so the copy keeps the
                // original order.
                while (segment != null) {
                    val tail = copy.b!!
                    val segmentCopy = segment.e()
                    tail.d(segmentCopy)
                    copy.b = segmentCopy
                    segment = segment.f
                }
                // The size is copied last, after the whole chain exists; the copy reports the same
                // c value as the source.
                copy.c = buffer.c
            }
            return copy
        }
    }
}
