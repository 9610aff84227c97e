package app.callbacks

import A0.GraphicsLayerScope
import Ah.IdKeyFactory
import Ca.RoundaboutWidgetHolder
import Db.EngineLog
import Di.ApprovalStatus
import Fa.ErrorHolder
import Fb.ContentNegotiationBuilder
import Fb.ConverterEntry
import Fb.DefaultContentQuality
import G.ItemKeyLambda
import G.ItemTypeLambda
import Gc.AccountParams
import Gi.LazyItemLambda
import H.DisposableAction
import Hb.SetupLambda
import Ki.AvatarApproverVO
import Ki.TrayListSectionItem
import Lb.RequestBuilder
import N4.addHeader
import N4.addParam
import Nd.ItemProvider
import Pf.OnboardingScreen
import Pi.Document
import Q.LazyListScope
import Q.RememberCallback
import Q0.Measurement
import Qb.ContentQuality
import Qb.ContentType
import Qb.ContentTypes
import Qf.ConstraintBlock
import Rb.OutgoingContent
import Sh.CalendarLayer
import Sh.CalendarLayerDto
import Sh.LayerWrapper
import T0.MultiLambda
import Tb.JsonConverter
import Y3.UploadState
import Zf.SearchItem
import a1.SemanticsPropertyReceiver
import a1.setContentDescription
import a1.setRole
import app.search.SearchItemTask
import app.search.SearchViewModel
import androidx.lifecycle.viewModelScope
import bc.TypeInfo
import app.positioning.BeaconTask
import app.positioning.BeaconTracker
import com.yandex.passport.internal.ui.domik.DomikActivity
import app.gap.SelectOfficeViewModel
import app.navigation.CalendarTab
import app.navigation.Destination
import app.navigation.HomeTab
import app.navigation.SearchTab
import app.navigation2.CalendarScreen
import app.navigation2.HomeScreen
import app.navigation2.SearchScreen
import app.navigation2.ServicesScreen
import h0.ComposerUtils
import h0.derivedState
import i1.InputEvent
import mf.QualityValue
import app.json.Json
import app.collections.ContentLambda
import qe.CloseableHandle
import app.di3.RequestFactory
import w1.ConstraintRef
import w1.ConstraintSetScope
import wc.Callback
import app.analytics.trackEvent
import kotlin.reflect.typeOf
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs one of several unrelated callbacks, chosen by kind; captured is cast to the type that
 * branch expects, so a mismatched pair fails with a cast error.
 */
class CallbackDispatcher(private val kind: Int, private val captured: Any?) : Callback {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                (captured as CloseableHandle?)?.close()
                Unit
            }
            28 -> {
                (value as RequestFactory).createKeyedRequest((captured as SearchTab).name, SearchScreen)
            }
            27 -> {
                (value as RequestFactory).createKeyedRequest((captured as HomeTab).name, HomeScreen)
            }
            26 -> {
                (value as RequestFactory).createKeyedRequest((captured as CalendarTab).name, CalendarScreen(null, 0))
            }
            25 -> {
                // value must be the selected office index.
                val index = value as Int
                val viewModel = captured as SelectOfficeViewModel
                // The selection is stored before leaving so the previous screen sees the new
                // office.
                viewModel.officeState.selectedIndex.updateState(null, index)
                // The event is sent before navigating back, while the view model is still active.
                trackEvent(viewModel.analytics, true, "select_office_screen", "back", true)
                viewModel.navigator.navigateBack()
                Unit
            }
            24 -> {
                val builder = value as ContentNegotiationBuilder
                val contentType: ContentType = ContentTypes.json
                val json = captured as Json
                val converter = JsonConverter(json)
                val matcher: ContentQuality =
                    if (contentType.equals(contentType)) DefaultContentQuality else QualityValue(1, contentType)
                // Appending registers the JSON converter alongside any already present.
                builder.converters.add(ConverterEntry(converter, contentType, matcher))
                Unit
            }
            23 -> {
                (captured as DomikActivity).I.p.k(value as Boolean?)
                null
            }
            22 -> {
                val tracker = captured as BeaconTracker
                if (tracker.destroyed) {
                    // A destroyed tracker cannot be restarted; this check comes before the running
                    // check so that case gets its own message.
                    throw IllegalArgumentException("Клиент уже уничтожен!")
                }
                // Only one scan job may run at a time; a second start while job is set throws
                // instead of launching a duplicate.
                if (tracker.job != null) {
                    throw IllegalArgumentException("Клиент уже запущен!")
                }
                val task = BeaconTask(tracker, null)
                tracker.job = tracker.sink.launch(
                    tracker.executor,
                    block = task as suspend CoroutineScope.() -> Unit,
                )
                // The returned action takes the tracker, so disposing it is how the caller ends
                // this run.
                DisposableAction(7, tracker)
            }
            21 -> {
                val lazyScope = value as LazyListScope
                // Item keys come from the id factory, keeping a row's state tied to its item when
                // the list changes.
                val keyFactory = IdKeyFactory(24)
                val list = captured as ArrayList<*>
                lazyScope.items(
                    list.size,
                    MultiLambda(15, keyFactory, list),
                    ItemKeyLambda(list, 4),
                    ContentLambda(-1091073711, LazyItemLambda(3, list), true),
                )
                Unit
            }
            20 -> {
                derivedState(ProviderDispatcher(20, captured as RememberCallback))
            }
            19 -> {
                val event = value as InputEvent
                (captured as Callback).invoke(event)
                Unit
            }
            18 -> {
                val item = value as SearchItem
                val viewModel = captured as SearchViewModel
                // The search task runs in the view model scope, so it is cancelled when the view
                // model is cleared.
                viewModel.viewModelScope.launch(
                    block = SearchItemTask(item, viewModel, null) as suspend CoroutineScope.() -> Unit,
                )
                Unit
            }
            17 -> {
                (captured as UploadState).hasError = true
                Unit
            }
            16 -> {
                (captured as ApiException).invoke()
            }
            15 -> {
                val builder = value as RequestBuilder
                // The query parameter and the JSON content type must be set before the body so the
                // request names the update action.
                builder.addParam("_models", "do-update-layer")
                builder.addHeader("Content-Type", ContentTypes.json)
                val layer = captured as CalendarLayer
                val models = listOf(LayerWrapper(CalendarLayerDto(layer.id, layer.name, layer.notifications)))
                // The body always wraps exactly one layer under the key models.
                val body = mapOf("models" to models)
                // Outgoing content is sent as is; any other body carries its type for serialization.
                if ((body as Any) is OutgoingContent) {
                    builder.body = body
                    builder.bodyType = null
                } else {
                    builder.body = body
                    val mapClass = Map::class
                    val bodyKType =
                        try {
                            typeOf<Map<String, List<LayerWrapper>>>()
                        } catch (e: Throwable) {
                            null
                        }
                    builder.bodyType = TypeInfo(mapClass, bodyKType)
                }
                Unit
            }
            14 -> {
                val measurement = value as Measurement
                // The upper 32 bits of the packed size hold the width.
                val width = (measurement.packedSize() shr 32).toInt().toFloat()
                (captured as ComposerUtils).setFloat(width)
                Unit
            }
            13 -> {
                val scope = value as ConstraintSetScope
                val backgroundImage = ConstraintRef("backgroundImage")
                val content = ConstraintRef("content")
                val buttons = ConstraintRef("buttons")
                val screen = captured as OnboardingScreen
                // Each element is constrained against the next one down, so background and content
                // both depend on later references.
                scope.constrain(backgroundImage, ConstraintBlock(screen, content, 0))
                scope.constrain(content, ConstraintBlock(screen, buttons, 1))
                scope.constrain(buttons, SetupLambda(17))
                Unit
            }
            12 -> {
                (captured as ItemProvider).itemAt(value as Int)
            }
            11 -> {
                (captured as AccountParams).invoke()
            }
            10 -> {
                (value as Document).id == (captured as Document).id
            }
            9 -> {
                val scope = value as GraphicsLayerScope
                // Any approval status other than NONE dims the avatar to half opacity.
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
                    ContentLambda(-632812321, LazyItemLambda(0, list), true),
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
            4 -> {
                val cause = value as Throwable?
                val job = (captured as RequestBuilder).executionContext as CompletableJob
                // A null cause means normal completion; any throwable fails the request job with
                // that cause.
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
            2 -> {
                val cause = value as Throwable?
                val logger = EngineLog.logger
                val callJob = captured as CompletableJob
                // An engine failure cancels the call with the original error as cause, while a
                // normal engine finish just completes the call.
                if (cause != null) {
                    logger.trace("Cancelling request because engine Job failed with error: $cause")
                    callJob.cancel(CancellationException("Engine failed", cause))
                } else {
                    logger.trace("Cancelling request because engine Job completed")
                    callJob.complete()
                }
                Unit
            }
            1 -> {
                val receiver = value as SemanticsPropertyReceiver
                val imageOptions = captured as RoundaboutWidgetHolder
                receiver.setContentDescription(imageOptions.contentDescription)
                // The role is passed as a raw integer code rather than a named constant.
                receiver.setRole(5)
                Unit
            }
            else -> {
                (value as RequestFactory).createKeyedRequest((captured as Destination).name, ServicesScreen)
            }
        }
    }
}
