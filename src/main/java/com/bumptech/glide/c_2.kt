/*
 * Collects independent static helpers in one companion object: character-class predicates,
 * crash-log record builders and a file-name parser, widget refresh helpers, Compose views for a
 * section header, a horizontal pager and an avatar with badges, nullable Parcelable read/write, a
 * data-migration runner, a packed atomic counter, and type-projection capture and JVM descriptor
 * building. No state is shared between the helpers. A few depend on each other: L captures each
 * argument through p, o builds its signature with n(3), b only fills defaults and forwards to d,
 * and f reads back the presence flag that N writes. The file names produced by k and l use the
 * same prefixes that C maps back to a log type.
 */
package com.bumptech.glide

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.widget.g_2
import attributes.AttributeKey
import availability.ClientVersions
import availability.ServiceAvailability
import avatar.AvatarState
import builtins.BuiltInNames
import builtins.BuiltInTypeChecks
import capturedtypes.CapturedType
import capturedtypes.CapturedTypeConstructorImpl
import capturedtypes.CapturingSubstitution
import com.facebook.s_2
import core.CornerTreatment
import crashlog.CrashLog
import crashlog.CrashLogType
import datastore.DataMigration
import datastore.InitializerApi
import descriptors.CallableDescriptor
import descriptors.ClassDescriptor
import descriptors.ConstructorDescriptor
import descriptors.FunctionDescriptor
import descriptors.TypeParameterDescriptor
import descriptorsimpl.FunctionDescriptorImpl
import descriptorsimpl.PropertyGetterDescriptorImpl
import elevation.ElevationOverlayProvider
import events.EventBus
import events.ListenerTask
import executors.CallbackExecutors
import fs.Buffering
import fs.FileSystem
import fs.Path
import glance.AppWidget
import glance.AppWidgetManager
import glance.ContentReceiverKey
import images.RemoteImage
import io.ktor.utils.io.D_2
import io.ktor.utils.io.n_2
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.io.Reader
import java.io.StringWriter
import java.util.concurrent.atomic.AtomicInteger
import jvmtypes.JvmTypeFactoryImpl
import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.filter
import listeners.Listener
import org.json.JSONArray
import pager.ConsumeFlingConnection
import pager.PagerDefaults
import pager.PagerScope
import pager.PagerState
import plugins.ClientPlugin
import plugins.ClientPluginInstance
import presence.PresenceStatus
import res.Res
import resolve.DescriptorChecks
import section.SectionState
import shape.CutCornerTreatment
import shape.ElevatedShapeDrawable
import shape.RoundedCornerTreatment
import signatures.TypeSignatureMapping
import snapper.SnapperFlingBehavior
import storage.LockBasedStorageManager
import textlayout.PxRounding
import theme.AppTypography
import theme.LocalAppColors
import typeinfo.TypeInfo
import typemapping.TypeMappingMode
import types.IndexedParametersSubstitution
import types.LazyWrappedType
import types.TypeAttributes
import types.TypeProjection
import types.TypeProjectionImpl
import types.TypeSubstitution
import types.TypeUtils
import types.Variance
import uid.UidMapper
import viewcompat.ViewElevation

abstract class c_2 : g_2 {
    companion object {
        const val a_4 = 0

        /**
         * Returns true for control characters 0–8 and 10–31 (tab, 9, is left out), ASCII digits,
         * the colon, ASCII letters and the range 127–255. So 'x' and ':' match, while '-' and ' '
         * do not.
         */
        @JvmStatic
        fun A(c: Char): Boolean {
            return c in '\u0000'..'\u0008' || c in '\n'..'\u001f' || c in '0'..'9' || c == ':' || c in 'a'..'z' || c in 'A'..'Z' || c in '\u007f'..'\u00ff'
        }

        /**
         * Returns true for characters 0 up to '/' and from 'J' up to 255, and false for '0'
         * through 'I' and for anything above 255. For example, '5' and 'A' give false, while 'Z'
         * and '.' give true.
         */
        @JvmStatic
        fun B(c: Char): Boolean {
            return c in '\u0000'..'/' || c in 'J'..'\u00ff'
        }

        /**
         * Rebuilds a crash-log record from a file's name, choosing the type from the name's
         * prefix. A name with an unknown prefix gets the Unknown type but is still read.
         */
        @JvmStatic
        fun C(file: File): CrashLog {
            val crashLog = CrashLog()
            val name = file.name
            crashLog.mFileName = name
            // The prefixes do not overlap, so the order of the checks does not change the result.
            // "anr_log_12.json" maps to AnrReport.
            crashLog.mType = if (name.startsWith("crash_log_")) {
                CrashLogType.CrashReport
            } else if (name.startsWith("shield_log_")) {
                CrashLogType.CrashShield
            } else if (name.startsWith("thread_check_log_")) {
                CrashLogType.ThreadCheck
            } else if (name.startsWith("analysis_log_")) {
                CrashLogType.Analysis
            } else if (name.startsWith("anr_log_")) {
                CrashLogType.AnrReport
            } else {
                CrashLogType.Unknown
            }

            // The other fields are filled only when d_2.F returns a JSON object for this name. A
            // missing timestamp becomes 0, missing strings become null, and a missing feature
            // array leaves the field null.
            val json = d_2.F(name)
            if (json != null) {
                crashLog.mTimestamp = json.optLong("timestamp", 0)
                crashLog.mAppVersion = json.optString("app_version", null)
                crashLog.mReason = json.optString("reason", null)
                crashLog.mCallstack = json.optString("callstack", null)
                crashLog.mFeatureNames = json.optJSONArray("feature_names")
            }

            return crashLog
        }

        /**
         * The return type Nothing means this call never returns normally. It ends only by an
         * exception, including cancellation of the calling coroutine.
         */
        @JvmStatic
        suspend fun D(content: @Composable () -> Unit): Nothing {
            // The receiver has to be in the current coroutine context. Called from any other
            // coroutine, this fails at once with IllegalStateException.
            val receiver = coroutineContext[ContentReceiverKey]
                ?: throw IllegalStateException("provideContent requires a ContentReceiver and should only be called from GlanceAppWidget.provideGlance")
            receiver.provideContent(content)
        }

        /**
         * Copies the reader to its end into an in-memory string. The reader is not closed here, so
         * the caller still owns it. Read failures propagate as IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun E(reader: Reader): String {
            return StringWriter().also { reader.copyTo(out = it) }.toString()
        }

        /**
         * Does anything only when the drawable has an elevation overlay with theme overlays turned
         * on; otherwise it returns without changes.
         */
        @JvmStatic
        fun F(view: View, drawable: ElevatedShapeDrawable) {
            val overlayProvider: ElevationOverlayProvider? = drawable.drawableState.elevationOverlay
            if (overlayProvider != null && overlayProvider.themeOverlayEnabled) {
                var offset = 0f
                var viewParent = view.parent
                // Adds up the elevation of every View ancestor and stops at the first parent that
                // is not a View, such as the view root. Parents at 2f and 4f give 6f.
                while (viewParent is View) {
                    offset += ViewElevation.getElevation(viewParent)
                    viewParent = viewParent.parent
                }
                val state = drawable.drawableState
                // Calls updateZ only when the summed value has changed, so a repeated call with an
                // unchanged hierarchy does no redraw work.
                if (state.parentAbsoluteElevation != offset) {
                    state.parentAbsoluteElevation = offset
                    drawable.updateZ()
                }
            }
        }

        /**
         * Returns true for any character outside ASCII letters, digits, space, underscore and dot.
         * '-' and 'é' match; 'a', '_' and '.' do not.
         */
        @JvmStatic
        fun G(c: Char): Boolean {
            return !(c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9' || c == ' ' || c == '_' || c == '.')
        }

        /**
         * Registers the listener so that its callbacks run on the shared default executor from
         * CallbackExecutors.
         */
        @JvmStatic
        fun H(bus: EventBus, listener: Listener) {
            bus.subscribe(listener, CallbackExecutors.defaultExecutor)
        }

        /**
         * Does not subscribe. It only posts one ListenerTask for this listener, with the argument
         * 0, to the bus's dispatcher.
         */
        @JvmStatic
        fun I(bus: EventBus, listener: Listener) {
            bus.dispatcher.post(ListenerTask(listener, 0))
        }

        /**
         * Returns a new instance of the same type instead of changing the receiver. Field b is
         * passed through com.yandex.passport.internal.g_2.c, c is passed through UidMapper.toUid,
         * and a, d, e and f are copied as they are.
         */
        @JvmStatic
        fun com.yandex.passport.internal.properties.t_2.J(): com.yandex.passport.internal.properties.t_2 {
            val environment = com.yandex.passport.internal.g_2.c(this.b)
            val uid = UidMapper.toUid(this.c)
            return com.yandex.passport.internal.properties.t_2(this.a, environment, uid, this.d, this.e, this.f)
        }

        /**
         * Refreshes every placed instance of this widget's class one after another; each update
         * suspends until it finishes before the next starts. With no placed instances, the loop
         * does nothing.
         */
        @JvmStatic
        suspend fun K(widget: AppWidget, context: Context) {
            val widgetIds = AppWidgetManager(context).getWidgetIds(widget.javaClass)
            for (widgetId in widgetIds) {
                widget.update(context, widgetId)
            }
        }

        /**
         * An indexed substitution is rebuilt with each argument captured against its parameter;
         * any other substitution is wrapped in a CapturingSubstitution. Both paths pass true as
         * the last flag.
         */
        @JvmStatic
        fun L(parent: TypeSubstitution): TypeSubstitution =
            if (parent is IndexedParametersSubstitution) {
                val parameters = parent.parameters
                val arguments = parent.arguments
                // zip pairs arguments and parameters by position and stops at the shorter list, so
                // surplus entries on either side get no captured counterpart.
                val captured = arguments.zip(parameters).map { (argument, parameter) -> p(argument, parameter) }
                IndexedParametersSubstitution(parameters, captured.toTypedArray(), true)
            } else {
                CapturingSubstitution(parent, true)
            }

        /**
         * Copies the whole channel into the file at path. Long.MAX_VALUE sets no practical limit
         * on the byte count. Both branches close the target through use, also when copying fails.
         */
        @JvmStatic
        suspend fun M(channel: n_2, fileSystem: FileSystem, path: Path) {
            // Any file system other than FileSystem.SYSTEM (compared by identity) is written
            // through its own buffered sink.
            if (fileSystem !== FileSystem.SYSTEM) {
                Buffering.buffer(fileSystem.sink(path, false)).use { sink ->
                    D_2.e(channel, sink, Long.MAX_VALUE)
                }
            } else {
                // The system file system is written through a RandomAccessFile channel. Mode "rw"
                // creates the file when it is missing.
                RandomAccessFile(path.toFile(), "rw").use { file ->
                    D_2.e(channel, file.channel, Long.MAX_VALUE)
                }
            }
        }

        /**
         * Writes a presence flag (1 or 0) and then, only if the value is present, its contents. f
         * reads this layout back, so the two must stay in step. The flags argument 1 is
         * Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
         */
        @JvmStatic
        fun N(parcel: Parcel, value: Parcelable?) {
            if (value != null) {
                parcel.writeInt(1)
                value.writeToParcel(parcel, 1)
            } else {
                parcel.writeInt(0)
            }
        }

        /**
         * Shows a section title, then a row with a 40dp circular avatar next to a title and a
         * subtitle, then an optional footer line. Vertical spacing comes from the 12dp spacedBy.
         */
        @Composable
        @JvmStatic
        fun a(sectionData: SectionState) {
            // A section without a header renders nothing at all: not even the title or the footer.
            val header = sectionData.header ?: return
            val colors = LocalAppColors.current
            Column(
                modifier = Modifier.padding(start = 20.dp, top = 32.dp, end = 20.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Text(
                    text = stringResource(Res.sectionTitle),
                    color = colors.text.primary,
                    textAlign = TextAlign.Left,
                    style = AppTypography.title
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    header.avatar.Content(Modifier.clip(CircleShape).size(40.dp), ContentScale.Crop)
                    Column(
                        modifier = Modifier.padding(start = 16.dp),
                        verticalArrangement = Arrangement.Center
                    ) {
                        // The +1dp offset here and the -1dp offset on the subtitle pull the two
                        // lines slightly toward each other without changing the measured layout.
                        Text(
                            text = header.title.resolve(),
                            modifier = Modifier.offset(y = 1.dp),
                            color = colors.text.primary,
                            textAlign = TextAlign.Left,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTypography.body
                        )
                        Text(
                            text = stringResource(Res.sectionSubtitle),
                            modifier = Modifier.offset(y = (-1).dp).padding(top = 4.dp),
                            color = colors.text.secondary,
                            textAlign = TextAlign.Left,
                            style = AppTypography.caption
                        )
                    }
                }
                // The footer line appears only when the section has one, and it is cut to one line
                // with an ellipsis.
                val footer = sectionData.footer
                if (footer != null) {
                    Text(
                        text = footer.resolve(),
                        modifier = Modifier.offset(y = 1.dp),
                        color = colors.text.secondary,
                        textAlign = TextAlign.Left,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.body
                    )
                }
            }
        }

        /**
         * Fills in defaults and forwards to d, leaving horizontalAlignment at its centered
         * default. The default fling behavior gets the end padding measured for left-to-right
         * direction, whatever the actual layout direction is.
         */
        @Composable
        @JvmStatic
        fun b(
            pageCount: Int,
            modifier: Modifier,
            state: PagerState,
            reverseLayout: Boolean = false,
            itemSpacing: Dp = 0.dp,
            contentPadding: PaddingValues = PaddingValues(0.dp),
            verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
            flingBehavior: FlingBehavior = PagerDefaults.flingBehavior(
                state = state,
                endContentPadding = contentPadding.calculateEndPadding(LayoutDirection.Ltr),
            ),
            key: ((Int) -> Any)? = null,
            userScrollEnabled: Boolean = true,
            content: @Composable PagerScope.(Int) -> Unit,
        ) {
            d(
                pageCount = pageCount,
                modifier = modifier,
                state = state,
                reverseLayout = reverseLayout,
                itemSpacing = itemSpacing,
                flingBehavior = flingBehavior,
                key = key,
                contentPadding = contentPadding,
                userScrollEnabled = userScrollEnabled,
                verticalAlignment = verticalAlignment,
                content = content,
            )
        }

        /**
         * Lays pages out as items of a LazyRow driven by state.lazyListState. It keeps the pager
         * state in step through several effects that restart when their keys change.
         */
        @Composable
        @JvmStatic
        fun d(
            pageCount: Int,
            modifier: Modifier,
            state: PagerState,
            reverseLayout: Boolean,
            itemSpacing: Dp,
            flingBehavior: FlingBehavior,
            key: ((Int) -> Any)?,
            contentPadding: PaddingValues,
            userScrollEnabled: Boolean,
            verticalAlignment: Alignment.Vertical,
            horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
            content: @Composable PagerScope.(Int) -> Unit,
        ) {
            // A negative count fails right away with IllegalArgumentException; zero is allowed and
            // shows no pages.
            require(pageCount >= 0) { "pageCount must be >= 0" }

            // The lambda is rebuilt only when the fling behavior changes. It returns null when the
            // behavior is not a SnapperFlingBehavior.
            state.flingAnimationTarget = remember(flingBehavior) {
                { (flingBehavior as? SnapperFlingBehavior)?.animationTarget }
            }

            // Clamps the current page whenever the count changes. With 3 pages and current page 5
            // it becomes 2; with 0 pages, min(-1, current) is raised to 0.
            LaunchedEffect(pageCount) {
                state.currentPage = minOf(pageCount - 1, state.currentPage).coerceAtLeast(0)
            }
            // snapshotFlow emits the starting value too, so onScrollFinished runs once when the
            // effect starts and again each time a scroll ends.
            LaunchedEffect(state) {
                snapshotFlow { state.isScrollInProgress }
                    .filter { !it }
                    .collect { state.onScrollFinished() }
            }
            // Recomputes the current page on every change of the first visible item, including the
            // initial value.
            LaunchedEffect(state) {
                snapshotFlow { state.lazyListState.firstVisibleItemIndex }
                    .collect { state.updateCurrentPage() }
            }

            val density = LocalDensity.current
            val layoutDirection = LocalLayoutDirection.current
            // The literal false key stands for the horizontal orientation of this pager.
            LaunchedEffect(density, contentPadding, false, layoutDirection, reverseLayout, state) {
                // Stores, in pixels, the padding after the last page. In a reversed layout that is
                // the start side. For example, 16dp at density 2 gives 32px.
                with(density) {
                    state.afterContentPadding = if (reverseLayout) {
                        contentPadding.calculateStartPadding(layoutDirection).roundToPx()
                    } else {
                        contentPadding.calculateEndPadding(layoutDirection).roundToPx()
                    }
                }
            }

            // The scope survives recomposition and is replaced only when a different state object
            // is passed.
            val pagerScope = remember(state) { PagerScope() }
            val flingConnection = ConsumeFlingConnection(true)

            LazyRow(
                modifier = modifier,
                state = state.lazyListState,
                contentPadding = contentPadding,
                reverseLayout = reverseLayout,
                horizontalArrangement = Arrangement.spacedBy(itemSpacing, horizontalAlignment),
                verticalAlignment = verticalAlignment,
                flingBehavior = flingBehavior,
                userScrollEnabled = userScrollEnabled,
            ) {
                // Each page fills the viewport through fillParentMaxSize. wrapContentSize then
                // centers smaller content within it, and every page routes nested scrolls through
                // the same fling connection.
                items(count = pageCount, key = key) { page ->
                    Box(
                        modifier = Modifier
                            .nestedScroll(flingConnection)
                            .fillParentMaxSize()
                            .wrapContentSize()
                    ) {
                        pagerScope.content(page)
                    }
                }
            }
        }

        /**
         * Draws a 40dp circular photo with a muted border, plus up to two 20dp circular badges.
         * The outer Box is sized by the photo, so the badges spill outside it through their
         * offsets.
         */
        @Composable
        @JvmStatic
        fun e(avatar: AvatarState) {
            val colors = LocalAppColors.current
            Box {
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .border(1.dp, colors.border.muted, CircleShape)
                ) {
                    // The photo is drawn at half opacity when presence is none and fully opaque
                    // otherwise.
                    RemoteImage(
                        avatar.photo.image,
                        Modifier
                            .clip(CircleShape)
                            .fillMaxSize()
                            .graphicsLayer { alpha = if (avatar.presence == PresenceStatus.none) 0.5f else 1f },
                        ContentScale.Crop
                    )
                }
                // The top-end presence badge appears only when presence is not none. It is
                // green-toned (positive) for online and uses the warning color for every other
                // status.
                val presence = avatar.presence
                if (presence != PresenceStatus.none) {
                    val badgeColor = if (presence == PresenceStatus.online) {
                        colors.positive.primary
                    } else {
                        colors.warning.primary
                    }
                    // The 5dp offsets move the badge past the top-right corner. The border in the
                    // background color separates it from the photo.
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .offset(5.dp, (-5).dp)
                            .size(20.dp)
                            .background(badgeColor, CircleShape)
                            .border(2.dp, colors.background.secondary, CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painterResource(Res.presenceBadge),
                            null,
                            Modifier.size(10.dp),
                            tint = colors.background.secondary
                        )
                    }
                }
                // The bottom-end badge depends only on highlighted, so it can appear together with
                // the presence badge.
                if (avatar.highlighted) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .offset(5.dp, 5.dp)
                            .size(20.dp)
                            .background(colors.accent.secondary, CircleShape)
                            .border(2.dp, colors.background.secondary, CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painterResource(Res.extraBadge),
                            null,
                            Modifier.size(10.dp),
                            tint = colors.background.secondary
                        )
                    }
                }
            }
        }

        /**
         * Reads the presence flag written by N. Zero yields null, and any other value has the
         * creator read the object that follows.
         */
        @JvmStatic
        fun f(parcel: Parcel, creator: Parcelable.Creator<*>): Any? =
            if (parcel.readInt() != 0) {
                creator.createFromParcel(parcel)
            } else {
                null
            }

        /**
         * Applies every applicable migration inside one updateData call and runs their cleanups
         * only after that call returns. If updateData throws, no cleanup runs.
         */
        @JvmStatic
        suspend fun <T> g(migrations: List<DataMigration<T>>, api: InitializerApi<T>) {
            val cleanUps = ArrayList<suspend () -> Unit>()
            // Migrations run in list order, and each one sees the output of the previous one. Only
            // migrations whose shouldMigrate returned true get a cleanup queued.
            api.updateData { startingData ->
                var data = startingData
                for (migration in migrations) {
                    if (migration.shouldMigrate(data)) {
                        cleanUps.add { migration.cleanUp() }
                        data = migration.migrate(data)
                    }
                }
                data
            }
            // Every cleanup is attempted even after a failure. The first failure is kept, and
            // later ones are added to it as suppressed.
            var cleanUpFailure: Throwable? = null
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (e: Throwable) {
                    if (cleanUpFailure == null) {
                        cleanUpFailure = e
                    } else {
                        cleanUpFailure.addSuppressed(e)
                    }
                }
            }
            // Throws the collected failure once all cleanups have run.
            cleanUpFailure?.let { throw it }
        }

        // The low 16 bits hold the owner, the high 16 bits hold the count; -1 marks a closed counter.
        @JvmStatic
        fun h(counter: AtomicInteger, limit: Int, count: Int): Boolean {
            // Zero is a no-op success. Counts outside ±65535, or a limit above 16 bits, are
            // refused before the counter is touched.
            if (count == 0) return true
            if (count < -65535 || count > 65535 || limit > 65535) return false
            while (true) {
                val current = counter.get()
                if (current == -1) return false
                // An empty counter (0) is claimed for this limit. A counter owned by a different
                // limit refuses the change.
                val base = if (current != 0) {
                    if (current and 0xffff != limit) return false
                    current
                } else {
                    limit
                }
                // Adds count to the high 16 bits. From 0 with limit 5 and count 3, blocks is 3 and
                // the new value is 3 shl 16 or 5 = 196613. Going below 0 or above 65535 is
                // refused.
                val blocks = (base ushr 16 and 0xffff) + count
                if (blocks < 0 || blocks > 65535) return false
                val newCounter = blocks shl 16 or limit
                // Refuses any result equal to -1, so an update cannot produce the closed marker.
                if (newCounter == -1) return false
                // On a lost race the loop rereads the counter and checks it again, so concurrent
                // callers never overwrite each other.
                if (counter.compareAndSet(current, newCounter)) return true
            }
        }

        // 2 = visible, 3 = gone, 4 = invisible (a fully transparent visible view counts as invisible).
        @JvmStatic
        fun View.i(): Int {
            var state = 4
            // The early default of 4 stands only for a visible view with alpha 0. Otherwise the
            // result follows visibility alone, and an unknown visibility value throws.
            if (alpha != 0f || visibility != View.VISIBLE) {
                state = when (visibility) {
                    View.VISIBLE -> 2
                    View.INVISIBLE -> 4
                    View.GONE -> 3
                    else -> throw IllegalArgumentException("Unknown visibility $visibility")
                }
            }
            return state
        }

        // Unwraps the exception of a failed result, any other value is returned as is.
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        @JvmStatic
        fun j(value: Any?): Any? = if (value is Result.Failure) value.exception else value

        /**
         * Builds an ANR record from the given reason and call stack. The time is taken in whole
         * seconds, and the file name follows it, for example "anr_log_12345.json".
         */
        @JvmStatic
        fun k(reason: String?, callstack: String?): CrashLog {
            val crashLog = CrashLog()
            crashLog.mType = CrashLogType.AnrReport
            // The app version stays null when s_2.b() gives no Context or the package is not
            // found; the lookup error is swallowed.
            val context = s_2.b()
            var appVersion: String? = null
            if (context != null) {
                val packageName = context.packageName
                try {
                    val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
                    if (packageInfo != null) {
                        appVersion = packageInfo.versionName
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                }
            }
            crashLog.mAppVersion = appVersion
            crashLog.mReason = reason
            crashLog.mCallstack = callstack
            val timestamp = System.currentTimeMillis() / 1000
            crashLog.mTimestamp = timestamp
            crashLog.mFileName = StringBuffer("anr_log_").append(timestamp.toString()).append(".json").toString()
            return crashLog
        }

        /**
         * Builds a record of the given type from a throwable, with version, time and file name
         * filled the same way as in k.
         */
        @JvmStatic
        fun l(throwable: Throwable?, type: CrashLogType): CrashLog {
            val crashLog = CrashLog()
            crashLog.mType = type
            val context = s_2.b()
            var appVersion: String? = null
            if (context != null) {
                val packageName = context.packageName
                try {
                    val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
                    if (packageInfo != null) {
                        appVersion = packageInfo.versionName
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                }
            }
            crashLog.mAppVersion = appVersion
            // When the throwable has a cause, the reason is the cause's text, not the outer
            // exception's.
            crashLog.mReason = if (throwable == null) {
                null
            } else if (throwable.cause == null) {
                throwable.toString()
            } else {
                throwable.cause.toString()
            }
            var callstack: String? = null
            if (throwable != null) {
                val array = JSONArray()
                var current: Throwable? = throwable
                var previous: Throwable? = null
                // Collects frames of the throwable and then of each cause into one JSON array of
                // strings. The loop stops at a null cause or at a throwable that names itself as
                // its cause.
                while (current != null && current !== previous) {
                    for (element in current.stackTrace) {
                        array.put(element.toString())
                    }
                    previous = current
                    current = current.cause
                }
                callstack = array.toString()
            }
            crashLog.mCallstack = callstack
            val timestamp = System.currentTimeMillis() / 1000
            crashLog.mTimestamp = timestamp
            // Unlisted types get the prefix "Unknown" without an underscore, which C also maps
            // back to Unknown.
            val prefix = when (type) {
                CrashLogType.Analysis -> "analysis_log_"
                CrashLogType.AnrReport -> "anr_log_"
                CrashLogType.CrashReport -> "crash_log_"
                CrashLogType.CrashShield -> "shield_log_"
                CrashLogType.ThreadCheck -> "thread_check_log_"
                else -> "Unknown"
            }
            crashLog.mFileName = StringBuffer().append(prefix).append(timestamp.toString()).append(".json").toString()
            return crashLog
        }

        /**
         * Closes a nullable resource. Without a pending cause, a close failure propagates. With
         * one, that failure is attached to the cause as suppressed, so the original error stays
         * the primary one.
         */
        @JvmStatic
        fun m(closeable: AutoCloseable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (e: Throwable) {
                        cause.addSuppressed(e)
                    }
                }
            }
        }

        // Bit 1 of flags adds the return type, bit 2 adds the name.
        @JvmStatic
        fun FunctionDescriptor.n(flags: Int): String {
            // With flags 3, a no-argument constructor gives "<init>()V". With flags 0, only the
            // parenthesized parameter list is produced.
            val includeReturnType = flags and 1 != 0
            val includeName = flags and 2 != 0

            val sb = StringBuilder()
            if (includeName) {
                sb.append(if (this is ConstructorDescriptor) "<init>" else name.asString())
            }

            sb.append("(")
            val receiverParameter = extensionReceiverParameter
            if (receiverParameter != null) {
                sb.append(TypeSignatureMapping.mapType(receiverParameter.type, JvmTypeFactoryImpl, TypeMappingMode.DEFAULT))
            }
            for (parameter in valueParameters) {
                sb.append(TypeSignatureMapping.mapType(parameter.type, JvmTypeFactoryImpl, TypeMappingMode.DEFAULT))
            }
            sb.append(")")

            // A non-nullable Unit return becomes V, except for property getters. Nullable Unit and
            // all other types are mapped normally. Non-constructors must have a return type here,
            // or the !! throws.
            if (includeReturnType) {
                if (this is ConstructorDescriptor) {
                    sb.append("V")
                } else {
                    val type = returnType!!
                    if (BuiltInTypeChecks.isTypeOf(type, BuiltInNames.unit) &&
                        !TypeUtils.isNullableType(type) &&
                        this !is PropertyGetterDescriptorImpl
                    ) {
                        sb.append("V")
                    } else {
                        sb.append(TypeSignatureMapping.mapType(type, JvmTypeFactoryImpl, TypeMappingMode.DEFAULT))
                    }
                }
            }
            return sb.toString()
        }

        /**
         * Gives null for ignored descriptors, for members not declared directly in a class, for
         * classes with special names and when the original is not a FunctionDescriptorImpl.
         */
        @JvmStatic
        fun CallableDescriptor.o(): String? {
            if (DescriptorChecks.isIgnored(this)) {
                return null
            }
            val classDescriptor = containingDeclaration as? ClassDescriptor ?: return null
            if (classDescriptor.name.isSpecial) {
                return null
            }
            val function = original as? FunctionDescriptorImpl ?: return null
            // Combines the class with the full name, parameter and return signature that flags 3
            // select in n.
            return CornerTreatment.signatureOf(classDescriptor, function.n(3))
        }

        /**
         * Makes a type argument usable under its parameter. Projections without a parameter or
         * that are already invariant are returned unchanged.
         */
        @JvmStatic
        fun p(projection: TypeProjection, parameter: TypeParameterDescriptor?): TypeProjection {
            if (parameter == null || projection.projectionKind == Variance.INVARIANT) {
                return projection
            }
            // A projection kind equal to the parameter's declared variance adds nothing, such as
            // out String for an out T. So the projection is rebuilt from its type alone.
            if (parameter.variance == projection.projectionKind) {
                return if (projection.isStarProjection) {
                    // For a star projection, the type is wrapped so that it is computed only on
                    // first use, without locking.
                    TypeProjectionImpl(LazyWrappedType(LockBasedStorageManager.NO_LOCKS) { projection.type })
                } else {
                    TypeProjectionImpl(projection.type)
                }
            }
            // A conflicting kind, such as in String for an out T, becomes a captured type built on
            // this projection.
            val constructor = CapturedTypeConstructorImpl(projection)
            return TypeProjectionImpl(CapturedType(projection, constructor, false, TypeAttributes.Empty))
        }

        /**
         * Creates a plugin whose attribute key combines the name with the instance type.
         */
        @JvmStatic
        fun <T : Any> q(name: String, createConfiguration: () -> T, body: Function1<*, Unit>): ClientPlugin {
            val plugin = ClientPlugin()
            plugin.createConfiguration = createConfiguration
            plugin.body = body
            // If computing the full generic type throws, the key still carries the class, with a
            // null type.
            val instanceType = try {
                typeOf<ClientPluginInstance<T>>()
            } catch (e: Throwable) {
                null
            }
            plugin.key = AttributeKey(name, TypeInfo(ClientPluginInstance::class, instanceType))
            return plugin
        }

        /**
         * 1 selects cut corners; 0 and every other value select rounded ones.
         */
        @JvmStatic
        fun r(cornerFamily: Int): CornerTreatment = when (cornerFamily) {
            0 -> RoundedCornerTreatment()
            1 -> CutCornerTreatment()
            else -> RoundedCornerTreatment()
        }

        /**
         * Derives text-layout constraints. The result always has minimum width and height 0 and
         * keeps the incoming maximum height.
         */
        @JvmStatic
        fun s(constraints: Constraints, softWrap: Boolean, overflow: TextOverflow, maxIntrinsicWidth: Float): Constraints {
            // Width stays bounded only when text can wrap or be ellipsized and the incoming width
            // is bounded. Otherwise the maximum is Infinity.
            val maxWidth = if ((softWrap ||
                    overflow == TextOverflow.Ellipsis ||
                    overflow == TextOverflow.StartEllipsis ||
                    overflow == TextOverflow.MiddleEllipsis) &&
                constraints.hasBoundedWidth
            ) {
                constraints.maxWidth
            } else {
                Constraints.Infinity
            }
            // Equal minimum and maximum force that exact width. Otherwise the intrinsic width is
            // rounded up and clamped: min 0, max 200 and intrinsic 150.3 give 151.
            val width = if (constraints.minWidth == maxWidth) {
                maxWidth
            } else {
                PxRounding.ceilToIntPx(maxIntrinsicWidth).coerceIn(constraints.minWidth, maxWidth)
            }
            return Constraints(minWidth = 0, maxWidth = width, minHeight = 0, maxHeight = constraints.maxHeight)
        }

        /**
         * Returns null when the package manager does not know the app's own package.
         */
        @JvmStatic
        fun Context.t(): String? =
            try {
                packageManager.getPackageInfo(packageName, 128).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }

        // A result of 0 means the services are available.
        @JvmStatic
        fun u(context: Context): Boolean {
            return ServiceAvailability.instance.check(ClientVersions.minimum, context) == 0
        }

        // Uppercase hexadecimal digit for a value from 0 to 15.
        @JvmStatic
        fun v(digit: Int): Char {
            // Digits below 10 map to '0'–'9'. For 11: 11 + 97 - 10 = 98 ('b'), then minus 32 gives
            // 'B'. Inputs outside 0–15 are not checked.
            var code = (if (digit < 10) digit + 48 else (digit + 97).toChar().code - 10).toChar().code
            if (Character.isLetter(code.toChar())) {
                code = (code - 32).toChar().code
            }
            return code.toChar()
        }

        @JvmStatic
        fun w(resources: Resources?, resourceId: Int): String {
            // Without Resources, only the id in lowercase hex is returned, as in "#7f0a0012".
            if (resources == null) {
                return "#" + Integer.toHexString(resourceId)
            }
            val packageName: String
            val separator: String
            // Resources of the app's own package (0x7f) are written without a package name.
            if ((resourceId ushr 24 and 0xff) != 127) {
                packageName = resources.getResourcePackageName(resourceId)
                separator = ":"
            } else {
                packageName = ""
                separator = ""
            }
            val typeName = resources.getResourceTypeName(resourceId)
            val entryName = resources.getResourceEntryName(resourceId)
            // The capacity only presizes the builder; an estimate that is too small just lets it
            // grow.
            val capacity = packageName.length + 1 + separator.length + typeName.length + 1 + entryName.length
            return StringBuilder(capacity)
                .append("@")
                .append(packageName)
                .append(separator)
                .append(typeName)
                .append("/")
                .append(entryName)
                .toString()
        }

        /**
         * True only when the application was built with the debuggable flag set.
         */
        @JvmStatic
        fun Context.x(): Boolean = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

        /**
         * Matches tab plus ASCII punctuation and space. ':' is left out, because the middle range
         * starts at ';'. Letters and digits never match.
         */
        @JvmStatic
        fun y(c: Char): Boolean {
            return c == '\t' || c in ' '..'/' || c in ';'..'@' || c in '['..'`' || c in '{'..'~'
        }

        /**
         * Accepts ASCII '0' to '9' only; other Unicode digits give false.
         */
        @JvmStatic
        fun z(c: Char): Boolean {
            return c in '0'..'9'
        }
    }
}
