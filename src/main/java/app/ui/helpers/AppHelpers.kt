/*
 * Provides a grab-bag of static helpers on the companion object of an abstract class whose only
 * own behaviour is a kind-dependent hashCode and toString. One group handles RSA: it parses PEM
 * public keys, verifies SHA256withRSA signatures and fetches a key text with a bounded blocking
 * wait on a background task. Another builds a TypeSerializer from a TypeReference by trying the
 * SerializerCache first, then falling back to built-in, parametrized or interface serializers and
 * wrapping nullable types. The Compose helpers cover slide enter and exit transitions, a keyed
 * crossfade, a popup window bound to the parent composition, a pulsing loader, a search result
 * list, status rows and trip cards. The remaining utilities pack floats, compute scroll offsets,
 * wrap string resources, locate a system emoji font provider, log under a shared tag prefix, read
 * response bodies, find a view's Activity and read property signatures from metadata protos.
 */
package app.ui.helpers

import account.AccountParams
import account.DefaultParams
import account.HeaderSet
import account.ServerList
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.os.Build
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.collection.MutableScatterMap
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import annotations.AnnotationOwner
import annotations.ContentHelperWrapper
import avatars.AvatarRowContent
import avatars.ProfileHeader
import badge.BadgeAlignments
import badge.BadgeBox
import badge.BadgeContent
import com.yandex.passport.internal.network.backend.requests.j2_2
import common.Helpers
import decor.decorated
import descriptors.FunctionDescriptor
import emoji.EmojiFontConfig
import emoji.EmojiFontLoader
import emoji.SignatureHelperApi28
import fonts.FontQuery
import http.HttpResponse
import java.io.IOException
import java.net.URL
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Collections
import java.util.UUID
import kotlin.jvm.internal.y_2
import kotlinx.coroutines.launch
import metadata.JvmPropertySignature
import metadata.JvmProtoExtensions
import metadata.JvmProtoUtil
import metadata.NameResolver
import metadata.PropertyProto
import metadata.TypeTable
import motion.Easings
import navigation.TransitionHost
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import parsing.CharReader
import popup.PopupLayoutPolicy
import popup.PopupSettings
import popup.PopupWindowHost
import resources.Res
import resources.StringResource
import resources.resolveString
import rules.Check
import screens.ScreenScaffold
import search.EmptyStateKind
import search.dto2.SearchParams
import search.SearchResults
import search.searchResultItems
import serialization.InterfaceSerializer
import serialization.NullableSerializers
import serialization.SerializerCache
import serialization.TypeSerializer
import signatures.MemberSignature
import state.rememberDerived
import status.CardDecoration
import status.IconPart
import status.OneWayIcon
import status.RoundTripIcon
import status.StatusItem
import status.StatusList
import status.StatusScreenModel
import status.StatusState
import status.StatusViewModel
import status.TextPart
import status.TripBadge
import status.TripKind
import status.TripPart
import support.Support
import text.FormattedWrapper
import text.LazyWrapper
import app.text.StringWrapper
import theme.AppTheme
import theme.AppTypography
import theme.ThemedContent
import transitions.ContainerTransitionScope
import transitions.SlideOffset
import transitions.SlideOffsets
import typeinfo.TypeReference
import typeinfo.TypeUtils
import util.Checks
import widgets.HorizontalRule

/**
 * Base type whose subclasses supply the six lifecycle operations below; none of them is called
 * from this class. The constructor's kind selects the hashCode and toString behaviour: the value
 * 22 switches both to the class's simple name, and any other value keeps the inherited behaviour.
 */
abstract class AppHelpers(
    val kind: Int
) {

    abstract fun reset()
    abstract fun isActive(): Boolean
    abstract fun setEnabled(enabled: Boolean)
    abstract fun setVisible(visible: Boolean)
    abstract fun release()
    abstract fun close()

    companion object {
        // Zero is not 22, so an instance built with this kind keeps the inherited hashCode and
        // toString.
        const val DEFAULT_KIND = 0

        // Strips newlines and the PEM BEGIN and END lines so only the Base64 body remains, then
        // decodes it as an X.509 SubjectPublicKeyInfo for the RSA key factory. Malformed Base64
        // makes decode throw IllegalArgumentException, and a non-RSA or corrupt key makes
        // generatePublic throw InvalidKeySpecException; neither is caught here.
        fun parsePublicKey(key: String): PublicKey {
            val cleaned = key.replace("\n", "")
                .replace("-----BEGIN PUBLIC KEY-----", "")
                .replace("-----END PUBLIC KEY-----", "")
            val bytes = Base64.decode(cleaned, Base64.DEFAULT)
            val spec = X509EncodedKeySpec(bytes)
            return KeyFactory.getInstance("RSA").generatePublic(spec)
        }

        // Blocks the calling thread for up to five seconds while FetchTask, run through the
        // executor, looks up the key for kid at the well-known openid keys path. The task receives
        // the result holder together with the lock and condition, so it can store a value and
        // signal this thread.
        fun fetchOpenIdKey(kid: String): String? {
            val url = URL("https", "www." + com.facebook.s_2.p, "/.well-known/oauth/openid/keys/")
            val lock = java.util.concurrent.locks.ReentrantLock()
            val condition = lock.newCondition()
            val result = y_2()
            // The holder starts out null, so a task that stores nothing before the wait ends
            // yields a null return.
            result.a = null
            val task = FetchTask(url, result, kid, lock, condition)
            com.facebook.s_2.d().execute(task)

            lock.lock()
            try {
                // await returns on a signal or after 5000 ms, and its boolean result is not
                // checked, so both outcomes fall through to reading the holder.
                condition.await(5000, java.util.concurrent.TimeUnit.MILLISECONDS)
            } finally {
                lock.unlock()
            }
            return result.a as String?
        }

        // Returns null when the check passes for the descriptor and the check's description when
        // it fails.
        fun getDescriptionOrNull(error: Check, code: FunctionDescriptor): String? {
            return if (error.check(code)) null else error.getDescription()
        }

        fun wrapWithAnnotations(
            input: com.google.firebase.messaging.p_2,
            annotationsOwner: AnnotationOwner
        ): ContentHelperWrapper {
            // The third constructor argument is always false on this path.
            return ContentHelperWrapper(input, annotationsOwner, false)
        }

        // Returns null when no serializer can be built and throws IllegalArgumentException for a
        // star projection. For example, List<String?> has the argument list [String?] and a
        // non-nullable root, so the lookup tries the parametrized cache first. On a miss it builds
        // serializers for the arguments, then a List serializer, and returns that without a
        // nullable wrapper.
        fun serializerForType(
            module: j2_2,
            type: TypeReference,
            failOnMissing: Boolean
        ): TypeSerializer? {
            val rootClass = TypeUtils.classOf(type)
            val isNullable = type.isMarkedNullable()
            // A star projection has a null type, so a type such as List<*> fails here with the
            // message below.
            val typeArguments = type.arguments().map { projection ->
                requireNotNull(projection.type) {
                    "Star projections in type arguments are not allowed, but had ${projection.type}"
                }
            }
            // A cache hit is returned as it is and never passes through the nullable wrapping at
            // the end of the method.
            val cachedSerializer: TypeSerializer? = if (typeArguments.isEmpty()) {
                if (TypeUtils.isInterface(rootClass)) {
                    j2_2.r(module, rootClass)
                }
                if (!isNullable) SerializerCache.plain.get(rootClass) else SerializerCache.nullable.get(rootClass)
            } else {
                if (!isNullable) {
                    SerializerCache.parametrized.getParametrized(rootClass, typeArguments)
                } else {
                    SerializerCache.nullableParametrized.getParametrized(rootClass, typeArguments)
                }.getOrNull()
            }
            if (cachedSerializer != null) {
                return cachedSerializer
            }
            val serializer: TypeSerializer? = if (typeArguments.isEmpty()) {
                Helpers.builtinSerializerOrNull(rootClass) ?: run {
                    j2_2.r(module, rootClass)
                    if (TypeUtils.isInterface(rootClass)) InterfaceSerializer(rootClass) else null
                }
            } else {
                // When the argument serializers cannot be produced, the whole lookup ends with
                // null; failOnMissing is passed on and decides inside Helpers whether that case
                // returns null or throws.
                val argumentSerializers = Helpers.serializersForArguments(module, typeArguments, failOnMissing)
                    ?: return null
                // Only the first type argument is made available, and only through this lambda.
                Helpers.parametrizedSerializerOrNull(rootClass, argumentSerializers) { typeArguments[0] }
                    ?: if (TypeUtils.isInterface(rootClass)) InterfaceSerializer(rootClass) else null
            }
            // A freshly built serializer is wrapped for a nullable type, so String? gets the
            // nullable form of the String serializer.
            return if (serializer != null) {
                if (isNullable) NullableSerializers.nullable(serializer) else serializer
            } else {
                null
            }
        }

        // Left and right are decided by the container scope, and the two vertical cases by
        // comparing towards with 2 and 3. The selector values 0 to 3 passed to SlideOffset are
        // distinct from the 4 to 7 used on exit. A direction that matches none of the four cases
        // gives no animation.
        fun slideIntoContainer(transitionHost: TransitionHost, towards: Int): EnterTransition {
            // A visibility threshold of one pixel on each axis lets the spring settle once the
            // offset is within a pixel of its target.
            val animationSpec = spring(visibilityThreshold = IntOffset(1, 1))
            val initialOffset = SlideOffsets.INITIAL
            // Throws ClassCastException if the host's scope is not a ContainerTransitionScope.
            val scope = transitionHost.scope as ContainerTransitionScope
            return if (scope.isLeft(towards)) {
                slideInHorizontally(animationSpec, SlideOffset(initialOffset, scope, 0))
            } else if (scope.isRight(towards)) {
                slideInHorizontally(animationSpec, SlideOffset(initialOffset, scope, 1))
            } else if (Helpers.sameDirection(towards, 2)) {
                slideInVertically(animationSpec, SlideOffset(initialOffset, scope, 2))
            } else if (Helpers.sameDirection(towards, 3)) {
                slideInVertically(animationSpec, SlideOffset(initialOffset, scope, 3))
            } else {
                EnterTransition.None
            }
        }

        // Mirrors slideIntoContainer, using the same direction checks and TARGET offsets with
        // selectors 4 to 7.
        fun slideOutOfContainer(transitionHost: TransitionHost, towards: Int): ExitTransition {
            val animationSpec = spring(visibilityThreshold = IntOffset(1, 1))
            val targetOffset = SlideOffsets.TARGET
            val scope = transitionHost.scope as ContainerTransitionScope
            return if (scope.isLeft(towards)) {
                slideOutHorizontally(animationSpec, SlideOffset(scope, targetOffset, 4))
            } else if (scope.isRight(towards)) {
                slideOutHorizontally(animationSpec, SlideOffset(scope, targetOffset, 5))
            } else if (Helpers.sameDirection(towards, 2)) {
                slideOutVertically(animationSpec, SlideOffset(scope, targetOffset, 6))
            } else if (Helpers.sameDirection(towards, 3)) {
                slideOutVertically(animationSpec, SlideOffset(scope, targetOffset, 7))
            } else {
                ExitTransition.None
            }
        }

        // The data is hashed as UTF-8, and the signature must be in the URL-safe Base64 alphabet,
        // which uses '-' and '_'. Any exception, whether from a bad key, undecodable Base64 or a
        // wrong algorithm, is reported as false, so callers cannot tell an error apart from an
        // invalid signature.
        fun verifySignature(key: PublicKey, data: String, signature: String): Boolean {
            return try {
                val sig = Signature.getInstance("SHA256withRSA")
                sig.initVerify(key)
                sig.update(data.toByteArray(Charsets.UTF_8))
                sig.verify(Base64.decode(signature, Base64.URL_SAFE))
            } catch (ignored: Exception) {
                false
            }
        }

        // Renders the avatar row inside the app theme, passing every argument through unchanged.
        @Composable
        fun AvatarRow(
            header: ProfileHeader?,
            avatars: Map<Any, Any>,
            hasIcon: Boolean
        ) {
            ThemedContent {
                AvatarRowContent(header, avatars, hasIcon)
            }
        }

        // Places the badge content in a BadgeBox with the default alignment. The version value, 4f
        // unless given, and retryEnabled are passed through as they are.
        @Composable
        fun AnimatedBadge(
            unreadCount: String?,
            title: AccountParams?,
            hasIcon: Boolean,
            retryEnabled: Long,
            version: Float = 4f
        ) {
            BadgeBox(title, BadgeAlignments.DEFAULT) {
                BadgeContent(hasIcon, version, retryEnabled, unreadCount)
            }
        }

        // Keeps a list of states that are still on screen and draws a CrossfadeLayer for each one,
        // so outgoing content fades while incoming content appears. For example, with a transition
        // from A to B the list starts as [A]. B is not in the map, so it is appended, giving [A,
        // B], and both layers are drawn. Once the transition settles on B, the list is cut back to
        // [B], the map is cleared, and it is rebuilt with B alone.
        @Composable
        fun <T> CrossfadeTransition(
            transition: Transition<T>,
            modifier: Modifier,
            animationSpec: FiniteAnimationSpec<Float>,
            contentKey: (T) -> Any? = { it },
            content: @Composable (T) -> Unit
        ) {
            val currentlyVisible = remember {
                mutableStateListOf<T>().apply { add(transition.currentState) }
            }
            // Holds one composable lambda per visible state; it is rebuilt whenever the list
            // changes so each lambda captures its current state.
            val contentMap = remember { MutableScatterMap<T, @Composable () -> Unit>() }
            // Once the transition has settled, only the target state stays visible.
            if (transition.currentState == transition.targetState) {
                if (currentlyVisible.size != 1 || currentlyVisible[0] != transition.targetState) {
                    currentlyVisible.removeAll { it != transition.targetState }
                    // Clearing the map guarantees that the target is missing from it, which forces
                    // the rebuild step below on this same pass.
                    contentMap.clear()
                }
            }
            if (!contentMap.contains(transition.targetState)) {
                // States are matched by content key rather than by equality, so a new state with
                // the same key replaces the old entry in place and keeps its layer.
                val index = currentlyVisible.indexOfFirst { contentKey(it) == contentKey(transition.targetState) }
                if (index == -1) {
                    currentlyVisible.add(transition.targetState)
                } else {
                    currentlyVisible[index] = transition.targetState
                }
                contentMap.clear()
                for (i in 0 until currentlyVisible.size) {
                    val stateForContent = currentlyVisible[i]
                    contentMap[stateForContent] = {
                        CrossfadeLayer(transition, animationSpec, stateForContent, content)
                    }
                }
            }
            Box(modifier) {
                for (i in 0 until currentlyVisible.size) {
                    val stateForContent = currentlyVisible[i]
                    // Keying by content key keeps each layer's composition and its remembered state tied
                    // to its own key as the list reorders or shrinks.
                    key(contentKey(stateForContent)) {
                        contentMap[stateForContent]?.invoke()
                    }
                }
            }
        }

        // The parameter names do not match their roles: scope is passed as the modifier, modifier
        // as the animation spec, and animationSpec as the transition label. The contentKey default
        // is identity.
        @Composable
        fun <T> CrossfadeContent(
            title: T,
            scope: Modifier = Modifier,
            modifier: FiniteAnimationSpec<Float> = tween(),
            animationSpec: String = "Crossfade",
            content: @Composable (T) -> Unit
        ) {
            CrossfadeTransition(updateTransition(title, animationSpec), scope, modifier, content = content)
        }

        // Hosts content in a separate popup window that stays connected to the caller's
        // composition, so locals and recomposition reach it. The popup is rebuilt only when the
        // view or the density changes. Layout direction, the dismiss callback and the properties
        // reach an existing popup through update after each successful recomposition.
        @Composable
        fun PopupLayer(
            onDismissRequest: () -> Unit,
            properties: PopupSettings,
            content: @Composable () -> Unit
        ) {
            val view = LocalView.current
            val density = LocalDensity.current
            val layoutDirection = LocalLayoutDirection.current
            val parentComposition = rememberCompositionContext()
            val currentContent = rememberUpdatedState(content)
            // Saved across recreation, so a restored screen gets the same popup id.
            val popupId = rememberSaveable { UUID.randomUUID() }
            val popup = remember(view, density) {
                PopupWindowHost(onDismissRequest, properties, view, layoutDirection, density, popupId).apply {
                    contentView.setParentCompositionContext(parentComposition)
                    // Reads currentContent when it composes, so a new content lambda takes effect
                    // without rebuilding the popup.
                    contentView.content.value = { currentContent.value() }
                    contentView.shouldCreateComposition = true
                    contentView.createComposition()
                }
            }
            // The popup is shown when it enters the composition and dismissed when it leaves or is
            // replaced.
            DisposableEffect(popup) {
                popup.show()
                onDispose { popup.dismiss() }
            }
            SideEffect {
                popup.update(onDismissRequest, properties, layoutDirection)
            }
        }

        // Two infinite animations reverse every 800 ms: the outer circle between 20 and 24 dp and
        // the middle one between 14 and 16 dp. A fixed 8 dp circle is drawn on top. All three are
        // centred in a 24 dp box, and the caller's modifier is applied after the fixed padding and
        // size.
        @Composable
        fun PulsingDots(modifier: Modifier = Modifier) {
            val infiniteTransition = rememberInfiniteTransition()
            val outerSize = infiniteTransition.animateFloat(
                20f,
                24f,
                infiniteRepeatable(tween(durationMillis = 800, easing = Easings.STANDARD), RepeatMode.Reverse),
                label = ""
            )
            val innerSize = infiniteTransition.animateFloat(
                14f,
                16f,
                infiniteRepeatable(tween(durationMillis = 800, easing = Easings.STANDARD), RepeatMode.Reverse),
                label = ""
            )
            val outerColor = AppTheme.colors.loader.primary
            val middleColor = AppTheme.colors.loader.secondary
            val innerColor = AppTheme.colors.loader.tertiary
            Box(
                modifier = Modifier.padding(start = 4.dp, top = 10.dp).size(24.dp).then(modifier),
                contentAlignment = Alignment.Center
            ) {
                Canvas(Modifier.size(outerSize.value.dp)) { drawCircle(outerColor) }
                Canvas(Modifier.size(innerSize.value.dp)) { drawCircle(middleColor) }
                Canvas(Modifier.size(8.dp)) { drawCircle(innerColor) }
            }
        }

        // Draws nothing when results is null, and shows the not-found empty state when the items
        // list is empty. The effects are registered before the empty check, so they still run for
        // an empty result.
        @Composable
        fun SearchResultsList(
            searchParams: SearchParams,
            results: SearchResults?,
            onScrolledToTheEnd: () -> Unit,
            onScroll: () -> Unit
        ) {
            if (results == null) {
                return
            }
            val coroutineScope = rememberCoroutineScope()
            val listState = rememberLazyListState()
            // The derived value changes only when the ability to scroll forward flips, and each
            // flip restarts the effect below.
            val scrolledToEnd = rememberDerived { !listState.canScrollForward }.value
            LaunchedEffect(scrolledToEnd) {
                // The check is repeated so that only the flip into the at-end state calls the
                // callback. A list too short to scroll triggers it on its first composition.
                if (!listState.canScrollForward) onScrolledToTheEnd()
            }
            LaunchedEffect(searchParams.criteria) {
                // The scroll runs in the composition's scope rather than the effect's, so it is
                // not cancelled if this effect restarts.
                coroutineScope.launch { listState.scrollToItem(0) }
            }
            LaunchedEffect(listState.isScrollInProgress) {
                // Fires once each time a scroll starts, because the key changes from false to
                // true.
                if (listState.isScrollInProgress) onScroll()
            }
            val items = results.items
            if (items.isEmpty()) {
                Helpers.EmptyState(EmptyStateKind.NOT_FOUND)
                return
            }
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                flingBehavior = ScrollableDefaults.flingBehavior()
            ) {
                searchResultItems(items)
            }
        }

        // The state chooses the layout: Loading shows a spinner, and any other state shows an
        // icon, with the error icon and colour used for Error. The subtitle appears only for Done
        // and Loading, and the retry icon only for Error. A state other than these three gets the
        // status icon and title with no subtitle.
        @Composable
        fun StatusRow(status: StatusItem) {
            Row(
                modifier = Modifier.fillMaxSize()
                    .decorated(status.decoration)
                    .padding(horizontal = 20.dp, vertical = 10.dp)
            ) {
                val state = status.state
                if (state == StatusState.Loading) {
                    CircularProgressIndicator(Modifier.size(44.dp), color = AppTheme.colors.content.primary)
                } else {
                    val icon = if (state == StatusState.Error) Res.errorIcon else Res.statusIcon
                    val iconModifier = Modifier.size(44.dp).padding(vertical = 2.dp)
                    val tint = if (state == StatusState.Error) {
                        AppTheme.colors.error.primary
                    } else {
                        AppTheme.colors.content.primary
                    }
                    Helpers.Icon(icon, iconModifier, tint)
                }
                Column(
                    Modifier.padding(start = 16.dp).weight(1f).align(Alignment.CenterVertically)
                ) {
                    val title = if (state == StatusState.Error) {
                        resolveString(Res.errorTitle)
                    } else {
                        status.title.resolve()
                    }
                    Text(
                        title,
                        Modifier.height(24.dp).wrapContentHeight(Alignment.CenterVertically),
                        color = AppTheme.colors.content.primary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.title
                    )
                    if (state == StatusState.Done || state == StatusState.Loading) {
                        Text(
                            status.subtitle.resolve(),
                            Modifier.height(20.dp)
                                .wrapContentHeight(Alignment.CenterVertically)
                                .padding(horizontal = 0.dp, vertical = 0.dp),
                            color = AppTheme.colors.content.secondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTypography.caption
                        )
                    }
                }
                if (state == StatusState.Error) {
                    Helpers.Icon(
                        Res.retryIcon,
                        Modifier.padding(start = 16.dp).size(16.dp).align(Alignment.CenterVertically)
                    )
                }
            }
        }

        @Composable
        fun BackHeader(titleResId: Int, onBackClick: () -> Unit) {
            // Koin supplies the view model, receiving the title resource id and the back callback
            // as construction parameters.
            val viewModel = koinViewModel<StatusViewModel> { parametersOf(titleResId, onBackClick) }
            TitleBar(viewModel)
        }

        @Composable
        fun TitleBar(model: StatusScreenModel) {
            // The cast throws ClassCastException for any model that is not a StatusViewModel.
            // Collecting the items as state recomposes the list on each new value.
            val items = (model as StatusViewModel).items.collectAsState().value
            // The title always comes from Res.screenTitle, whatever titleResId was given to
            // BackHeader.
            val title = resolveString(Res.screenTitle)
            ScreenScaffold(title = title, onBackClick = model::onBackClick) {
                StatusList(items)
            }
        }

        // Text parts are resolved to strings, and icon parts become inline placeholders for the
        // one-way and round-trip icons. An icon part of any other kind adds nothing. Every part,
        // the last one included, is followed by a space. The badge adds a starting-soon or rate
        // label, and a null badge adds no label.
        @Composable
        fun TripCard(
            parts: ArrayList<TripPart>,
            subtitle: FormattedWrapper,
            badge: TripBadge?,
            decoration: CardDecoration,
            showDivider: Boolean
        ) {
            val annotated = buildAnnotatedString {
                for (part in parts) {
                    if (part is TextPart) {
                        append(part.text.resolve())
                    } else if (part is IconPart) {
                        val kind = part.kind
                        if (kind == TripKind.ONE_WAY) {
                            appendInlineContent("oneWayImageId")
                        } else if (kind == TripKind.ROUND_TRIP) {
                            appendInlineContent("roundTripImageId")
                        }
                    }
                    append(" ")
                }
            }
            // These keys must match the ids appended above; each entry reserves a 16 sp square,
            // vertically centred, in which its icon is drawn.
            val inlineContent = mapOf(
                "oneWayImageId" to InlineTextContent(
                    Placeholder(16.sp, 16.sp, PlaceholderVerticalAlign.Center)
                ) { OneWayIcon() },
                "roundTripImageId" to InlineTextContent(
                    Placeholder(16.sp, 16.sp, PlaceholderVerticalAlign.Center)
                ) { RoundTripIcon() }
            )
            Column(Modifier.decorated(decoration).padding(horizontal = 20.dp)) {
                Row {
                    Helpers.Image(
                        Res.tripIcon,
                        Modifier.padding(top = 24.dp, end = 12.dp).size(24.dp).align(Alignment.Top)
                    )
                    Column(Modifier.padding(top = 16.dp)) {
                        Text(
                            annotated,
                            color = AppTheme.colors.content.primary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            inlineContent = inlineContent,
                            style = AppTypography.body
                        )
                        Text(
                            subtitle.resolve(),
                            Modifier.padding(bottom = 12.dp),
                            color = AppTheme.colors.content.secondary,
                            style = AppTypography.caption
                        )
                        if (badge == TripBadge.IS_STARTING_SOON) {
                            Text(
                                resolveString(Res.startingSoonLabel),
                                Modifier.padding(bottom = 16.dp),
                                color = AppTheme.colors.accent.primary,
                                style = AppTypography.title
                            )
                        } else if (badge == TripBadge.RATE) {
                            Text(
                                resolveString(Res.rateLabel),
                                Modifier.padding(bottom = 16.dp),
                                color = AppTheme.colors.rating.primary,
                                style = AppTypography.title
                            )
                        }
                    }
                }
                if (showDivider) {
                    HorizontalRule(color = AppTheme.colors.divider.quaternary, thickness = 1)
                }
            }
        }

        // Stores a's raw bits in the high 32 bits and b's in the low 32. The mask is needed
        // because toLong sign-extends. For example, a = 1f (0x3F800000) and b = -2f (0xC0000000):
        // bBits extends to 0xFFFFFFFFC0000000, masking leaves 0x00000000C0000000, and the result
        // is 0x3F800000C0000000.
        fun packFloats(a: Float, b: Float): Long {
            val aBits = a.toRawBits().toLong()
            val bBits = b.toRawBits().toLong()
            return (aBits shl 32) or (bBits and 0xFFFFFFFFL)
        }

        @Composable
        fun PopupLayout(modifier: Modifier, content: @Composable () -> Unit) {
            // Measures and places the content with the default popup layout policy.
            Layout(content = content, modifier = modifier, measurePolicy = PopupLayoutPolicy.DEFAULT)
        }

        // The two checks swap roles depending on which edge the offset is measured from.
        fun computeScrollOffset(
            cursor: Int,
            limit: Int,
            maxHeight: Int,
            opaque: Boolean
        ): Int {
            // Traced with maxHeight 100 and limit 20: a non-opaque call with cursor 30 returns 30
            // - 20 = 10, and with cursor 10 returns 10. An opaque call with cursor 30 returns 30,
            // and with cursor 90 returns 70. With maxHeight 25 and cursor 10, a non-opaque call
            // returns 0 and an opaque call falls through to 5. When limit is at least maxHeight,
            // opaque gives 0 and non-opaque gives maxHeight - limit, which is zero or negative.
            if (limit < maxHeight) {
                if (if (!opaque) limit <= cursor else maxHeight - limit > cursor) {
                    return if (opaque) cursor else cursor - limit
                }
                if (if (opaque) limit <= cursor else maxHeight - limit > cursor) {
                    return if (!opaque) cursor else cursor - limit
                }
                if (!opaque) {
                    return 0
                }
            } else if (opaque) {
                return 0
            }
            return maxHeight - limit
        }

        fun toLazyWrapper(code: StringResource): LazyWrapper {
            return LazyWrapper(code)
        }

        // The vararg arrives as one array and is stored as that array, not spread.
        fun toFormattedWrapper(code: StringResource, vararg value: Any): FormattedWrapper {
            return FormattedWrapper(code, value)
        }

        fun toStringWrapper(code: String): StringWrapper {
            return StringWrapper(code)
        }

        fun applyWithDefaults(
            params: AccountParams,
            servers: ServerList,
            headers: HeaderSet? = null
        ): AccountParams {
            // Combines the given params with a DefaultParams built from the servers, the fixed
            // value 2 and the optional headers.
            return params.combine(DefaultParams(servers, 2, headers))
        }

        fun createEmojiConfig(context: Context): EmojiFontConfig? {
            // API 28 and above use the API 28 signature helper; earlier versions use the other
            // helper, built with the same arguments.
            val helper = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                SignatureHelperApi28(12, false)
            } else {
                com.yandex.passport.internal.network.backend.requests.L2_2(12, false)
            }
            val pm = context.packageManager
            Checks.notNull(pm, "Package manager required to locate emoji font provider")
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            // Lists every content provider that answers the emoji font loading action; the first
            // one whose app carries FLAG_SYSTEM is chosen below.
            val resolved = pm.queryIntentContentProviders(intent, 0)

            // Only a provider that ships with the system image is trusted.
            var provider: ProviderInfo? = null
            for (info in resolved) {
                val candidate = info.providerInfo ?: continue
                val appInfo = candidate.applicationInfo
                if (appInfo == null) continue
                if ((appInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                    provider = candidate
                    break
                }
            }
            // With no qualifying provider, no emoji configuration is created.
            if (provider == null) return null;

            val request = try {
                val authority = provider.authority
                val packageName = provider.packageName
                val signatures = helper.i(pm, packageName)
                val certs: MutableList<ByteArray?> = ArrayList()
                // Each signature from the helper becomes a byte array, and the whole set is
                // wrapped in a singleton list, so the query holds exactly one certificate set.
                for (sig in signatures) {
                    certs.add(sig.toByteArray())
                }
                FontQuery(Collections.singletonList(certs), authority, packageName, "emojicompat-emoji-font")
            } catch (e: PackageManager.NameNotFoundException) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                null
            }
            return if (request != null) EmojiFontConfig(EmojiFontLoader(context, request)) else null
        }

        // The format call runs only when the tag is loggable at DEBUG, so a disabled tag costs no
        // formatting.
        fun logDebug(id: String, message: String, code: Any?) {
            val tag = "TRuntime.$id"
            if (Log.isLoggable(tag, Log.DEBUG)) {
                Log.d(tag, String.format(message, code))
            }
        }

        // Uses the same tag scheme as logDebug, checked at ERROR level.
        fun logError(id: String, message: String, error: Exception) {
            val tag = "TRuntime.$id"
            if (Log.isLoggable(tag, Log.ERROR)) {
                Log.e(tag, message, error)
            }
        }

        fun readResponseBody(response: HttpResponse): String {
            // use closes the response even if reading throws. A missing body or null text becomes
            // an IOException.
            val body = response.use { it.body?.text() }
            return body ?: throw IOException("empty response body")
        }

        fun createCharReader(content: String): CharReader {
            val chars = content.toCharArray()
            val reader = CharReader(chars)
            reader.position = 0L
            // The limit is the index of the last character, so "abc" gives 2, and an empty string
            // gives -1.
            reader.setLimit(content.length - 1L)
            return reader
        }

        // Walks the chain of base contexts until it finds an Activity. For example, a
        // ContextThemeWrapper around an Activity returns after one step. A context that is neither
        // an Activity nor a ContextWrapper, or a chain that ends without an Activity, throws
        // IllegalStateException.
        fun findActivity(view: View): Activity {
            var ctx = view.context
            if (ctx is Activity) {
                return ctx
            }
            check(ctx is ContextWrapper) { "Unknown view context $ctx" }

            while (ctx is ContextWrapper) {
                if (ctx is Activity) {
                    return ctx
                }
                ctx = ctx.baseContext
            }
            error("Unknown view context $ctx")
        }

        // Returns null when the proto has no JVM property signature extension. readGetter takes
        // priority, and its result is returned even when readSetter is also set. The setter path
        // runs only when bit mask 2 of bitField is set, and it joins the synthetic method's
        // resolved name and descriptor, for example "get" plus "()I".
        fun readPropertySignature(
            proto: PropertyProto,
            nameResolver: NameResolver,
            typeTable: TypeTable,
            readGetter: Boolean,
            readSetter: Boolean,
            readSyntheticMethod: Boolean
        ): MemberSignature? {
            val signature = Checks.extensionOrNull(proto, JvmProtoExtensions.propertySignature) as JvmPropertySignature?
                ?: return null
            if (readGetter) {
                val fieldSignature = JvmProtoUtil.fieldSignatureOf(proto, nameResolver, typeTable, readSyntheticMethod)
                    ?: return null
                return Support.memberSignatureOf(fieldSignature)
            }
            if (readSetter && (signature.bitField and 2) == 2) {
                val syntheticMethod = signature.syntheticMethod
                val name = nameResolver.getString(syntheticMethod.name)
                val desc = nameResolver.getString(syntheticMethod.desc)
                return MemberSignature(name + desc)
            }
            return null
        }

        // Flag 8 turns off the getter path and flag 16 the setter path. For example, flags 24
        // disable both, so the call returns null once the extension is found. Synthetic handling
        // is always requested.
        fun readPropertySignatureOrDefault(
            proto: PropertyProto,
            nameResolver: NameResolver,
            typeTable: TypeTable,
            readGetter: Boolean,
            readSetter: Boolean,
            defaultHandleFlags: Int
        ): MemberSignature? {
            val handleGetter = if (defaultHandleFlags and 8 != 0) false else readGetter
            val handleSetter = if (defaultHandleFlags and 16 != 0) false else readSetter
            val handleSynthetic = true
            return readPropertySignature(proto, nameResolver, typeTable, handleGetter, handleSetter, handleSynthetic)
        }
    }

    /**
     * With kind 22, every instance of the same class hashes alike, because the hash comes from the
     * simple class name.
     */
    override fun hashCode(): Int {
        return when (this.kind) {
            22 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (this.kind) {
            // simpleName is null for anonymous classes, so the !! throws for an anonymous subclass
            // built with kind 22.
            22 -> this::class.simpleName!!
            else -> super.toString()
        }
    }
}
