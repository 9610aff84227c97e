/*
 * CallbackDispatcher packs many unrelated one-argument callbacks into one function object and
 * picks one by an integer `kind` fixed at construction. The `captured` object and the incoming
 * `value` are cast to whatever types the chosen branch expects. The branches close or dispose
 * handles, complete or cancel coroutine jobs, start a beacon tracker, fill lazy lists, set
 * semantics, graphics-layer and constraint-layout properties, and store state. Several kinds are
 * passed on to other callback classes, along with any kind the `when` does not list. A mismatched
 * kind and captured object fails with a ClassCastException at the first cast.
 */
package app.callbacks

import androidx.compose.ui.graphics.GraphicsLayerScope
import Ah.IdKeyFactory
import Ca.RoundaboutWidgetHolder
import Db.EngineLog
import Di.ApprovalStatus
import Fa.ErrorHolder
import G.ItemKeyLambda
import G.ItemTypeLambda
import app.calendar.widget.LazyItemLambda
import app.core3.DisposableAction
import app.setup.SetupLambda
import app.tray.AvatarApproverVO
import Ki.TrayListSectionItem
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import onboarding.OnboardingScreen
import trip.model.Document
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import Q.RememberCallback
import androidx.compose.ui.layout.LayoutCoordinates as Measurement
import io.ktor.http.ContentType
import Qf.ConstraintBlock
import io.ktor.http.content.OutgoingContent
import app.calendar.dto2.CalendarLayer
import app.calendar.dto2.UpdateLayerData
import app.calendar.dto2.UpdateLayerRequestModel
import app.events.MultiLambda
import Y3.UploadState
import search.dto2.SearchItem
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import app.search.SearchResultTapContinuation
import app.search.SearchViewModel
import androidx.lifecycle.viewModelScope
import io.ktor.util.reflect.TypeInfo
import app.positioning.BeaconTask
import app.positioning.BeaconTracker
import com.yandex.passport.internal.ui.domik.DomikActivity
import app.gap.SelectOfficeCallback
import app.navigation.HomeTab
import app.navigation2.CalendarScreen
import app.navigation2.HomeScreen
import app.navigation2.SearchScreen
import app.navigation2.ServicesScreen
import androidx.compose.runtime.MutableFloatState as ComposerUtils
import androidx.compose.runtime.derivedStateOf
import i1.InputEvent
import kotlinx.serialization.json.Json
import androidx.compose.runtime.internal.composableLambdaInstance
import java.io.Closeable as CloseableHandle
import app.di3.RequestFactory
import androidx.constraintlayout.compose.ConstraintSetScope
import app.analytics.logGapAction
import kotlin.reflect.typeOf
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * `kind` and `captured` must be created as a matching pair, because nothing checks them before the
 * casts inside `invoke`.
 */
class CallbackDispatcher(private val kind: Int, private val captured: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Most branches return Unit. Kind 23 returns null, kind 10 returns a Boolean, kind 20
        // returns a derived State, kind 22 returns a DisposableAction, and the delegated kinds
        // return whatever their target returns.
        return when (kind) {
            0 -> {
                (captured as CloseableHandle?)?.close()
                Unit
            }
            // Kinds 26 to 28 and every unlisted kind reuse TabStackCallback with the same kind and
            // captured value, so that class's own dispatch decides what they do.
            28 -> TabStackCallback(kind, captured).invoke(value)
            27 -> TabStackCallback(kind, captured).invoke(value)
            26 -> TabStackCallback(kind, captured).invoke(value)
            25 -> SelectOfficeCallback(kind, captured).invoke(value)
            24 -> JsonConverterRegistration(captured)(value)
            23 -> {
                (captured as DomikActivity).I.p.k(value as Boolean?)
                null
            }
            // The tracker starts at most once. Its destroyed flag and the stored job are checked
            // first, and a second call throws because `tracker.job` is set below.
            22 -> {
                val tracker = captured as BeaconTracker
                if (tracker.destroyed) {
                    throw IllegalArgumentException("Клиент уже уничтожен!")
                }
                if (tracker.job != null) {
                    throw IllegalArgumentException("Клиент уже запущен!")
                }
                val task = BeaconTask(tracker, null)
                // The task runs in `tracker.sink` with `tracker.executor` as its context. Keeping
                // the returned Job makes the "already started" check above work on later calls.
                tracker.job = tracker.sink.launch(
                    tracker.executor,
                    block = task as suspend CoroutineScope.() -> Unit,
                )
                DisposableAction(7, tracker)
            }
            // The first lambda fills the `key` slot of `items` and the second fills the
            // `contentType` slot, so each row gets a key from the IdKeyFactory-backed lambda.
            21 -> {
                val lazyScope = value as LazyListScope
                val keyFactory = IdKeyFactory(24)
                // The cast requires an ArrayList, so any other List implementation fails here.
                val list = captured as ArrayList<*>
                lazyScope.items(
                    list.size,
                    MultiLambda(15, keyFactory, list),
                    ItemKeyLambda(list, 4),
                    composableLambdaInstance(-1091073711, true, LazyItemLambda(3, list))
                        as @Composable LazyItemScope.(Int) -> Unit,
                )
                Unit
            }
            20 -> {
                // The returned State recomputes only when state read inside the wrapped
                // RememberCallback changes.
                derivedStateOf(ProviderDispatcher(20, captured as RememberCallback))
            }
            19 -> {
                val event = value as InputEvent
                (captured as (Any?) -> Any?).invoke(event)
                Unit
            }
            18 -> SearchResultTapCallback(kind, captured).invoke(value)
            17 -> {
                (captured as UploadState).hasError = true
                Unit
            }
            16 -> {
                (captured as () -> Any?).invoke()
            }
            15 -> coroutine.LayerUpdateRequest(captured)(value)
            14 -> {
                // The size is in pixels. A node 360 px wide stores 360.0f, and composables that
                // read this float state recompose when it changes.
                val measurement = value as Measurement
                val width = measurement.size.width.toFloat()
                (captured as ComposerUtils).floatValue = width
                Unit
            }
            13 -> {
                val scope = value as ConstraintSetScope
                // These string ids must match the layoutId values of the composables, or the
                // constraints attach to nothing.
                val backgroundImage = scope.createRefFor("backgroundImage")
                val content = scope.createRefFor("content")
                val buttons = scope.createRefFor("buttons")
                val screen = captured as OnboardingScreen
                // The background's constraints are given the content reference, and the content's
                // constraints are given the buttons reference, so all three refs must exist before
                // these calls.
                scope.constrain(backgroundImage, ConstraintBlock(screen, content, 0))
                scope.constrain(content, ConstraintBlock(screen, buttons, 1))
                scope.constrain(buttons, SetupLambda(17))
                Unit
            }
            12 -> {
                (captured as (Int) -> Any?).invoke(value as Int)
            }
            11 -> {
                (captured as () -> Any?).invoke()
            }
            10 -> {
                (value as Document).url == (captured as Document).url
            }
            9 -> {
                val scope = value as GraphicsLayerScope
                // Any approval status other than NONE draws the avatar at half opacity. NONE keeps
                // it fully opaque.
                scope.alpha = if ((captured as AvatarApproverVO).approved != ApprovalStatus.NONE) 0.5f else 1.0f
                Unit
            }
            8 -> {
                val text = value as String
                (captured as TrayListSectionItem).onTextChange.invoke(text)
                Unit
            }
            7 -> {
                val lazyScope = value as LazyListScope
                val list = captured as List<*>
                lazyScope.items(
                    list.size,
                    null,
                    ItemTypeLambda(1, list),
                    composableLambdaInstance(-632812321, true, LazyItemLambda(0, list))
                        as @Composable LazyItemScope.(Int) -> Unit,
                )
                Unit
            }
            6 -> {
                (captured as ErrorHolder).error = value as Throwable?
                Unit
            }
            5 -> {
                (captured as Job).cancel(null)
                Unit
            }
            // This finishes the job used as the request builder's execution context. A null cause
            // completes it normally, and any other cause completes it exceptionally with that
            // throwable.
            4 -> {
                val cause = value as Throwable?
                val job = (captured as RequestBuilder).executionContext as CompletableJob
                if (cause == null) {
                    job.complete()
                } else {
                    job.completeExceptionally(cause)
                }
                Unit
            }
            3 -> {
                (captured as DisposableHandle).dispose()
                Unit
            }
            // This reacts to the engine job finishing. A failure cancels the call job with a
            // CancellationException that wraps the cause. Normal completion calls `complete()`, so
            // the call job ends once its children finish.
            2 -> {
                val cause = value as Throwable?
                val logger = EngineLog.logger
                val callJob = captured as CompletableJob
                if (cause != null) {
                    logger.trace("Cancelling request because engine Job failed with error: $cause")
                    callJob.cancel(CancellationException("Engine failed", cause))
                } else {
                    logger.trace("Cancelling request because engine Job completed")
                    callJob.complete()
                }
                Unit
            }
            // Screen readers announce the holder's description and treat the node as an image.
            1 -> {
                val receiver = value as SemanticsPropertyReceiver
                val imageOptions = captured as RoundaboutWidgetHolder
                receiver.contentDescription = imageOptions.contentDescription
                receiver.role = Role.Image
                Unit
            }
            else -> TabStackCallback(kind, captured).invoke(value)
        }
    }
}
