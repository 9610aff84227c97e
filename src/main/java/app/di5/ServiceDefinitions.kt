/*
 * Maps an integer index, fixed at construction, to one two-argument function and runs it on each
 * invoke call. Most indices are forwarded unchanged to other definition classes, a new one built
 * on every call, while a few are handled here: a constant, two lookups built from a list of types,
 * two folding steps over coroutine context elements, and a factory that assembles GapMainState
 * from a Koin Scope and ParametersHolder. No state is kept besides the index. The file-level
 * suppression lets the code name CombinedContext, which the Kotlin standard library keeps
 * internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di5

import app.gap.auth.CsrfDefinitions
import app.datastore.DataStoreDefinitions
import app.di.SessionScopeDefinitions
import app.gap.network.NetworkDefinitions
import app.quarirel.di.GapDefinitions
import app.dayslimit.AbsenceDefinitions
import app.preferences.SharedPrefsStore
import applifecycle.AppLifecycleGateway as SourceBundle
import appsettings.AppearanceSettingsApi as CancelGapHandler
import appsettings.RegisterAppSessionUseCase as RemoteConfigTokenConfig
import ticker.TickerRepository as ProfileBinding
import temperature.TemperatureUnitStorage as BadgeFormatter
import environment.DeviceEnvironmentGateway as VerifyGapContinuation
import app.absence.AbsenceType
import app.setup2.ConfigurationAction
import app.callbacks.JsonConverterRegistration
import Ab.a
import Ab.b
import wb.a
import wb.b
import wb.c
import schedule.EventSchedule as ActionHolder
import permissions.LocationPermissionResolver as DateFormatterSettings
import crash.ReportNonFatalErrorUseCase as SharedPreferencesTokenConfig
import app.booking.GapRepository as BookingMarker
import app.absence.AbsenceMapper
import app.absence.DayOfWeekMapper
import app.absence.DaysLimitException
import app.absence.LeaveTypes
import app.absence.ResponseMapper
import app.absence.TimeUnits
import android.content.Context
import app.booking2.BookingConfig as CancelGapContinuation
import app.booking2.TokenFetcher as FindGapContinuation
import app.booking2.TokenFetcher
import app.booking2.TokenIdSubmitter
import app.booking2.TokenLookup
import app.booking2.TokenPoster
import app.booking2.TokenSubmitter
import app.gap.network.ApiConfig
import app.gap.network.RequestProcessor
import app.gap.DateFormatterHolder
import app.gap.GapEditViewModel
import app.gap.GapScreenModel
import app.gap.SelectOfficeViewModel
import app.navigation.Router
import app.logs.ResultTransformer
import app.gap.features.DateFormatter
import ui.UiResources as GapListContinuation
import app.booking2.TokenLookup as GetGapInfoContinuation
import app.gap.features.SettingsHolder
import app.scope.AppScope as CoroutineLibrary
import kotlinx.coroutines.CoroutineScope as CoroutineScopeBase
import security.ReportSecurityEventUseCase as DiFactory
import app.metrica.HttpCache
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.serialization.json.Json
import units.UnitsProvider as ZonedTimeFetcher
import forecast.ForecastInteractor as PipelineConfig
import app.launch.EmptyFooter
import main.MainViewModel as GapMainState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import app.share.ToastManager
import banner.LightningBannerMapper as ItemRecord
import settings.SettingsProvider as TripCardBuilder
import app.person.PersonUseCase
import analytics.AnalyticsReporter
import gap.auth.CsrfTokenFetcher
import gap.auth.CsrfTokenRepository
import updates.UpdateEventBus as AnalyticEventSender

/**
 * Because definitionIndex never changes, an instance always runs the same branch; one built with
 * 24 is always the GapMainState factory.
 */
class ServiceDefinitions(
    private val definitionIndex: Int,
) : (Any?, Any?) -> Any? {
    /**
     * p1 and p2 are untyped, and each branch casts them to what it expects, so a wrong or null
     * value makes the cast throw; the Koin branches take a Scope and a ParametersHolder, while 22
     * and 23 take a fold accumulator and an element.
     */
    override operator fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // Indices 0–6 go to AbsenceDefinitions, 7–10 to GapDefinitions, 11, 12, 14, 15, 16 and 18
        // to NetworkDefinitions, 13 to SessionScopeDefinitions, 21 to DataStoreDefinitions and 25
        // to CsrfDefinitions, each with the same index, so renumbering here must match the
        // delegate's numbering.
        when (definitionIndex) {
            0 -> {
                return AbsenceDefinitions(0)(p1, p2)
            }

            1 -> {
                return AbsenceDefinitions(1)(p1, p2)
            }

            2 -> {
                return AbsenceDefinitions(2)(p1, p2)
            }

            3 -> {
                return AbsenceDefinitions(3)(p1, p2)
            }

            4 -> {
                return AbsenceDefinitions(4)(p1, p2)
            }

            5 -> {
                return AbsenceDefinitions(5)(p1, p2)
            }

            6 -> {
                return AbsenceDefinitions(6)(p1, p2)
            }

            7 -> {
                return GapDefinitions(7)(p1, p2)
            }

            8 -> {
                return GapDefinitions(8)(p1, p2)
            }

            9 -> {
                return GapDefinitions(9)(p1, p2)
            }

            10 -> {
                return GapDefinitions(10)(p1, p2)
            }

            11 -> {
                return NetworkDefinitions(11)(p1, p2)
            }

            12 -> {
                return NetworkDefinitions(12)(p1, p2)
            }

            13 -> {
                return SessionScopeDefinitions(13)(p1, p2)
            }

            14 -> {
                return NetworkDefinitions(14)(p1, p2)
            }

            15 -> {
                return NetworkDefinitions(15)(p1, p2)
            }

            16 -> {
                return NetworkDefinitions(16)(p1, p2)
            }

            17 -> {
                // Both arguments are only type-checked; the result is 500L whatever their values.
                p1 as Db.d0_2
                p2 as Int
                return 500L
            }

            18 -> {
                return NetworkDefinitions(18)(p1, p2)
            }

            19 -> {
                p1 as Dc.d_2
                val types = p2 as List<*>
                // A null result from O7.a_2.P throws NullPointerException here instead of reaching
                // G.
                val serializers = O7.a_2.P(pe.a_2.a, types, true)!!
                return O7.a_2.G(p1, serializers, ie.j_2(types, 0))
            }

            20 -> {
                p1 as Dc.d_2
                val types2 = p2 as List<*>
                val serializers = O7.a_2.P(pe.a_2.a, types2, true)!!
                // Same steps as branch 19, except that ie.j_2 receives 1 instead of 0 and the
                // result may be null.
                val serializer: ie.a_2? = O7.a_2.G(p1, serializers, ie.j_2(types2, 1))
                // A null from G is returned as null; a non-null value is passed through u5.k.u
                // first.
                return serializer?.let {
                    u5.k.u(it)
                }
            }

            21 -> {
                return DataStoreDefinitions(21)(p1, p2)
            }

            22 -> {
                // Builds a comma-separated description of context elements
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // Acts as the step of a fold over context elements: starting from an empty string,
                // elements A then B give "A" and then "A, B", so no leading separator appears.
                return if (acc.length == 0) {
                    element.toString()
                } else {
                    "$acc, $element"
                }
            }

            23 -> {
                // Adds an element to a context, keeping the continuation interceptor last
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                var combinedContext: CoroutineContext = element
                // Removing any element with the same key first makes the new element replace an
                // old one instead of appearing twice.
                val removed = acc.minusKey(element.key)
                val empty = EmptyCoroutineContext
                // Identity check against the EmptyCoroutineContext object: if acc held only this
                // key, the result is the element alone.
                if (removed !== empty) {
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) {
                        combinedContext = CombinedContext(removed, element)
                    } else {
                        // The interceptor is pulled out and re-added last; for example acc = Job
                        // plus a dispatcher and element = a name gives left = Job and the result
                        // ((Job, name), dispatcher).
                        val left = removed.minusKey(ContinuationInterceptor)
                        // If the interceptor was the only other element, the result is just the
                        // element followed by it.
                        combinedContext = if (left === empty) {
                            CombinedContext(element, interceptor)
                        } else {
                            CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
                return combinedContext
            }

            24 -> {
                p1 as Scope
                p2 as ParametersHolder
                // The first parameter must exist but may be null; an empty ParametersHolder makes
                // values[0] throw, and the cast checks only that the value is a one-argument
                // function.
                val onBack = p2.values[0] as ((Boolean) -> Unit)?
                val apiConfig = p1.get<ApiConfig>()
                val router = p1.get<Router>()
                val analyticsReporter = p1.get<AnalyticsReporter>()
                val cancelGapHandler = p1.get<CancelGapHandler>()
                val badgeFormatter = p1.get<BadgeFormatter>()
                val diFactory = p1.get<DiFactory>()
                val actionHolder = p1.get<ActionHolder>()
                val itemRecord = p1.get<ItemRecord>()
                val sharedPreferencesTokenConfig = p1.get<SharedPreferencesTokenConfig>()
                val verifyGapContinuation = p1.get<VerifyGapContinuation>()
                val sourceBundle = p1.get<SourceBundle>()
                val dateFormatterSettings = p1.get<DateFormatterSettings>()
                val pipelineConfig = p1.get<PipelineConfig>()
                val zonedTimeFetcher = p1.get<ZonedTimeFetcher>()
                val profileBinding = p1.get<ProfileBinding>()
                val tripCardBuilder = p1.get<TripCardBuilder>()
                val analyticEventSender = p1.get<AnalyticEventSender>()
                val remoteConfigTokenConfig = p1.get<RemoteConfigTokenConfig>()
                // Arguments are positional: remoteConfigTokenConfig is resolved last but passed
                // eleventh, right after sharedPreferencesTokenConfig, so changes must follow the
                // constructor's order, not the resolution order.
                return GapMainState(
                    onBack,
                    apiConfig,
                    router,
                    analyticsReporter,
                    cancelGapHandler,
                    badgeFormatter,
                    diFactory,
                    actionHolder,
                    itemRecord,
                    sharedPreferencesTokenConfig,
                    remoteConfigTokenConfig,
                    verifyGapContinuation,
                    sourceBundle,
                    dateFormatterSettings,
                    pipelineConfig,
                    zonedTimeFetcher,
                    profileBinding,
                    tripCardBuilder,
                    analyticEventSender,
                )
            }

            25 -> {
                return CsrfDefinitions(25)(p1, p2)
            }

            else -> {
                // Every other index, including negative ones and those above 25, goes to
                // CsrfDefinitions unchanged, so that class decides what happens for them.
                return CsrfDefinitions(definitionIndex)(p1, p2)
            }
        }
    }
}
