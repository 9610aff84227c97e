/*
 * Implements many small two-argument functions behind one Function2 class, and the caseIndex given
 * at construction picks which body runs. Most bodies take a Koin Scope and a ParametersHolder and
 * build one object. They resolve its dependencies with Scope.get by class, or by a StringQualifier
 * for strings, and read per-call arguments by position from ParametersHolder.values. Other bodies
 * are fold steps over CoroutineContext elements, a comparison of colon-separated strings, or key
 * selectors for search layers and items. An instance holds no state besides caseIndex, so it can
 * be invoked any number of times, but each call's casts assume the argument types that index
 * expects.
 */
package app.di

import app.absence.AbsenceMapper
import app.absence.ResponseMapper
import analytics.AnalyticsReporter
import app.banner.TrayViewModel
import kotlinx.datetime.Clock.System as BookingRepositoryImpl
import kotlinx.datetime.Instant as TrayLinkTarget
import app.booking2.TokenFetcher
import app.booking2.TokenIdSubmitter
import app.booking2.TokenPoster
import app.bouncer.flow.BouncerFlowHolder as BouncerFlowRepository
import app.content.FeatureRepository
import app.download.TripStore
import app.download.TripStore as AppMetricaReporter
import app.download.DownloadManager2 as FlowNavigator
import app.booking.GapApiClient
import app.booking.GapRepository
import app.booking.GapRepository as GapRepositoryImpl
import gap.auth.CsrfTokenFetcher
import gap.auth.CsrfTokenRepository
import app.gap.network.ApiConfig
import app.gap.network.RequestProcessor
import app.quarirel.QuariRelStorage as QuariRelStore
import kotlinx.serialization.json.Json
import app.launch.ModelHolder
import app.documents.DocumentManager as LinkNavigator
import app.links.ByteSizeFormatter
import app.loading.LoadingViewModel
import app.model2.CachingFeatureProvider
import app.model2.RoundaboutWidgetHolder as LayoutWidgetRepository
import app.model2.ModelMarker
import app.model2.WidgetsCache
import app.model2.WidgetsRepository
import app.navigation.Router
import app.promo.CountdownViewModel
import io.ktor.client.plugins.HttpRetryModifyRequestContext as RequestScope
import io.ktor.client.request.HttpRequestBuilder as RequestConfig
import app.scope.AppScope
import search.dto2.SearchLayer
import app.search2.SearchItemVO
import app.settings2.Storage as SettingsRepository
import app.share.ToastManager
import milaria.MilaRiaOtherRepository
import milaria.StaffTimeZoneSync
import tray.TaskActions
import tray.TrayPositionLoader
import app.tray.TraySheetApproveViewVO as TraySheetApproveView
import app.tray.TraySheetDelegationViewVO as TraySheetDelegationView
import trip.TripDocumentsViewModel
import app.ui.actions.EventColorViewModel
import app.tray.mapper.TrayStateMapper as TripFeedbackFactory
import kotlinx.coroutines.ThreadContextElement
import coroutines.ThreadState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import kotlin.coroutines.CoroutineContext

/**
 * caseIndex is fixed for the instance's life and alone decides the branch; values 0 to 28 each
 * select their own branch, and every other value, negative ones included, falls to the else
 * branch.
 */
class DefinitionFunction(private val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Each branch first casts its arguments, so mismatched arguments throw ClassCastException even
     * in branches that never use the cast value.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val firstArg = first as Scope
                val secondArg = second as ParametersHolder
                // Returns the BookingRepositoryImpl object itself rather than constructing
                // anything, so every call yields the same instance.
                BookingRepositoryImpl
            }
            1 -> {
                val firstArg = first as Scope
                val secondArg = second as ParametersHolder
                // Scope.get is called with a null qualifier and null parameters here, as in every
                // lookup in this class that has no StringQualifier.
                AppScope(firstArg.get(SettingsRepository::class, null, null))
            }
            2 -> {
                val firstArg = first as Scope
                val secondArg = second as ParametersHolder
                // Only scope lookups feed this constructor; the ParametersHolder is cast but never
                // read, so no parameters need to be supplied.
                TrayViewModel(
                    firstArg.get(Router::class, null, null),
                    firstArg.get(BouncerFlowRepository::class, null, null),
                    firstArg.get(TaskActions::class, null, null),
                    firstArg.get(TripFeedbackFactory::class, null, null),
                    firstArg.get(ToastManager::class, null, null),
                    firstArg.get(AnalyticsReporter::class, null, null),
                    firstArg.get(LinkNavigator::class, null, null),
                    firstArg.get(ApiConfig::class, null, null),
                )
            }
            3 -> {
                val firstArg = first as Scope
                val secondArg = second as ParametersHolder
                // values[0] must be a TraySheetApproveView; with no parameters the list lookup
                // fails on the index, and with another type the cast fails.
                EventColorViewModel(
                    firstArg.get(TrayPositionLoader::class, null, null),
                    firstArg.get(QuariRelStore::class, null, null),
                    secondArg.values[0] as TraySheetApproveView,
                )
            }
            4 -> {
                val firstArg = first as Scope
                val secondArg = second as ParametersHolder
                // Same shape as the EventColorViewModel branch, but parameter 0 must be a
                // TraySheetDelegationView.
                LoadingViewModel(
                    firstArg.get(TrayPositionLoader::class, null, null),
                    firstArg.get(QuariRelStore::class, null, null),
                    secondArg.values[0] as TraySheetDelegationView,
                )
            }
            5 -> {
                val firstArg = first as Scope
                val secondArg = second as ParametersHolder
                // The two TrayLinkTarget values come from positions 0 and 1 in that order, so
                // swapping them at the call site swaps the constructor arguments with no error.
                CountdownViewModel(
                    secondArg.values[0] as TrayLinkTarget,
                    secondArg.values[1] as TrayLinkTarget,
                    firstArg.get(BookingRepositoryImpl::class, null, null),
                    firstArg.get(LinkNavigator::class, null, null),
                )
            }
            6 -> {
                val firstArg = first as RequestScope
                val secondArg = second as RequestConfig
                // Ignores both arguments and returns Unit, yet the casts still require a
                // RequestScope and a RequestConfig.
                Unit
            }
            7 -> {
                // Compares two colon-separated spans by their leading number
                val span1 = first as String
                val span2 = second as String
                // Each string is split on colons, trailing empty pieces are dropped, and the first
                // piece is parsed as an Int; the result is their difference. For example, "10:30"
                // against "9:45" gives 10 - 9 = 1, and "12:00" against "12:59" gives 0. A
                // non-numeric first piece throws NumberFormatException, and an empty string leaves
                // no pieces, so [0] throws.
                span1.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt() -
                    span2.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
            }
            8 -> {
                val firstArg = first as Scope
                val secondArg = second as ParametersHolder
                // Dependencies are resolved into locals in this order, which differs from the
                // constructor's parameter order.
                val router: Router = firstArg.get(Router::class, null, null)
                val flowNavigator: FlowNavigator = firstArg.get(FlowNavigator::class, null, null)
                val appMetricaReporter: AppMetricaReporter = firstArg.get(AppMetricaReporter::class, null, null)
                val byteSizeFormatter: ByteSizeFormatter = firstArg.get(ByteSizeFormatter::class, null, null)
                val analyticsReporter: AnalyticsReporter = firstArg.get(AnalyticsReporter::class, null, null)
                // values[0] must be an Int and values[1] a Function0<Unit>; both are read only
                // after all five scope lookups succeed.
                TripDocumentsViewModel(
                    router,
                    byteSizeFormatter,
                    flowNavigator,
                    appMetricaReporter,
                    analyticsReporter,
                    secondArg.values[0] as Int,
                    secondArg.values[1] as Function0<Unit>,
                )
            }
            9 -> {
                val firstArg = first as Scope
                val secondArg = second as ParametersHolder
                // The folder path is looked up as a String under the qualifier
                // "appDocumentsFolder", so a String definition with exactly that qualifier must
                // exist; an unqualified String is not used.
                TripStore(firstArg.get(String::class, StringQualifier("appDocumentsFolder"), null))
            }
            10 -> {
                // Returns the accumulated Boolean unchanged for any element, so a fold using this
                // step yields its initial value.
                val result = first as Boolean
                val element = second as CoroutineContext.Element?
                result
            }
            // Adds the element to the accumulated context, replacing any element with the same
            // key, as CoroutineContext.plus does.
            11 -> (first as CoroutineContext).plus(second as CoroutineContext.Element)
            // Same body as branch 11.
            12 -> (first as CoroutineContext).plus(second as CoroutineContext.Element)
            13 -> {
                // Adds one per element, whatever its kind and even if null, so a fold starting at
                // 0 returns the number of elements visited.
                val count = first as Int
                val element = second as CoroutineContext.Element?
                count + 1
            }
            14 -> {
                val firstArg = first as Scope
                val secondArg = second as ParametersHolder
                val modelHolder: ModelHolder = firstArg.get(ModelHolder::class, null, null)
                val milaRiaOtherRepository: MilaRiaOtherRepository =
                    firstArg.get(MilaRiaOtherRepository::class, null, null)
                val csrfTokenRepository: CsrfTokenRepository = firstArg.get(CsrfTokenRepository::class, null, null)
                // The constructor receives csrfTokenRepository before milaRiaOtherRepository, the
                // reverse of the order they were resolved in.
                StaffTimeZoneSync(modelHolder, csrfTokenRepository, milaRiaOtherRepository)
            }
            15 -> {
                val firstArg = first as Scope
                val secondArg = second as ParametersHolder
                MilaRiaOtherRepository(
                    firstArg.get(RequestProcessor::class, null, null),
                    firstArg.get(ApiConfig::class, null, null),
                )
            }
            16 -> {
                // Counts the thread context elements of a context
                val element = second as CoroutineContext.Element?
                if (element is ThreadContextElement<*>) {
                    // The accumulator switches type. Starting from 0, the first
                    // ThreadContextElement makes the result that element itself. The second finds
                    // a non-Int, takes count as 1 and yields 2, and a third yields 3.
                    val count = first as? Int ?: 1
                    if (count == 0) element else count + 1
                } else {
                    // Elements that are not ThreadContextElement leave the accumulator as it was,
                    // whatever its type.
                    first
                }
            }
            17 -> {
                // Keeps the first thread context element found
                val found = first as ThreadContextElement<*>?
                val element = second as CoroutineContext.Element?
                found ?: element as? ThreadContextElement<*>
            }
            18 -> {
                // Updates each thread context element and records its previous state
                val state = first as ThreadState
                val element = second as CoroutineContext.Element?
                if (element is ThreadContextElement<*>) {
                    val contextElement = element as ThreadContextElement<Any?>
                    // The value returned by updateThreadContext is saved at the same index as its
                    // element, so each saved value stays paired with the element that produced it.
                    val value = contextElement.updateThreadContext(state.context)
                    val index = state.i
                    state.values[index] = value
                    // The index is read once into a local, so advancing state.i before writing
                    // elements[index] still fills the same slot. Each match needs a free slot at
                    // state.i in both arrays, and slots fill 0, 1, 2 in visiting order.
                    state.i = index + 1
                    state.elements[index] = contextElement
                }
                state
            }
            19 -> {
                val firstArg = first as Scope
                val secondArg = second as ParametersHolder
                // The dependency registered under LayoutWidgetRepository's class is passed on
                // typed as FeatureRepository.
                CachingFeatureProvider(firstArg.get<FeatureRepository>(LayoutWidgetRepository::class, null, null))
            }
            20 -> {
                val firstArg = first as Scope
                val secondArg = second as ParametersHolder
                // Returns the entry registered under CachingFeatureProvider's class, typed as
                // FeatureRepository, rather than creating a new object.
                firstArg.get<FeatureRepository>(CachingFeatureProvider::class, null, null)
            }
            21 -> {
                val firstArg = first as Scope
                val secondArg = second as ParametersHolder
                // The folder String is resolved under the qualifier "cacheFolder", and the Json
                // instance has no qualifier.
                WidgetsCache(
                    firstArg.get(String::class, StringQualifier("cacheFolder"), null),
                    firstArg.get(Json::class, null, null),
                )
            }
            22 -> {
                val firstArg = first as Scope
                val secondArg = second as ParametersHolder
                // Like the FeatureRepository branch, this builds nothing; it hands back the
                // WidgetsRepository entry typed as ModelMarker.
                firstArg.get<ModelMarker>(WidgetsRepository::class, null, null)
            }
            23 -> {
                val index = first as Int
                val layer = second as SearchLayer
                // The position is ignored; the layer's key alone serves as the key.
                layer.key
            }
            24 -> {
                val index = first as Int
                val item = second as SearchItemVO
                // The position is ignored, and the item's id alone serves as the key, so two items
                // with the same id get the same key.
                item.id
            }
            25 -> {
                val firstArg = first as Scope
                val secondArg = second as ParametersHolder
                // TokenIdSubmitter and the TokenPoster below take the same GapRepository and
                // CsrfTokenRepository pair, in the same order.
                TokenIdSubmitter(
                    firstArg.get(GapRepository::class, null, null),
                    firstArg.get(CsrfTokenRepository::class, null, null),
                )
            }
            26 -> {
                val firstArg = first as Scope
                val secondArg = second as ParametersHolder
                TokenPoster(
                    firstArg.get(GapRepository::class, null, null),
                    firstArg.get(CsrfTokenRepository::class, null, null),
                )
            }
            27 -> {
                val firstArg = first as Scope
                val secondArg = second as ParametersHolder
                // TokenFetcher needs only the GapRepository.
                TokenFetcher(firstArg.get(GapRepository::class, null, null))
            }
            28 -> {
                val firstArg = first as Scope
                val secondArg = second as ParametersHolder
                // Five dependencies are resolved in constructor order, each with no qualifier and
                // no parameters.
                GapRepositoryImpl(
                    firstArg.get(GapApiClient::class, null, null),
                    firstArg.get(CsrfTokenFetcher::class, null, null),
                    firstArg.get(AbsenceMapper::class, null, null),
                    firstArg.get(ResponseMapper::class, null, null),
                    firstArg.get(AnalyticsReporter::class, null, null),
                )
            }
            else -> {
                val firstArg = first as Scope
                val secondArg = second as ParametersHolder
                // Reached for every caseIndex not matched above; it builds GapApiClient from the
                // same RequestProcessor and ApiConfig pair that branch 15 passes to
                // MilaRiaOtherRepository.
                GapApiClient(
                    firstArg.get(RequestProcessor::class, null, null),
                    firstArg.get(ApiConfig::class, null, null),
                )
            }
        }
    }
}
