@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di5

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
 * Each instance builds one dependency, chosen by definitionIndex, and is called with the pair of
 * arguments that definition expects. Most branches take a Scope and a ParametersHolder; branches
 * 17, 19, 20, 22 and 23 take other pairs, and a mismatched pair fails the first cast with
 * ClassCastException.
 */
class ServiceDefinitions(
    private val definitionIndex: Int,
) : (Any?, Any?) -> Any? {
    override operator fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // Any index not matched below, including a negative one or one past 25, builds a
        // CsrfTokenFetcher.
        when (definitionIndex) {
            0 -> {
                p1 as Scope
                p2 as ParametersHolder
                p1.get<AbsenceMapper>()
                p1.get<DayOfWeekMapper>()
                p1.get<TimeUnits>()
                p1.get<LeaveTypes>()
                return DaysLimitException()
            }

            1 -> {
                p1 as Scope
                p2 as ParametersHolder
                return ResponseMapper
            }

            2 -> {
                p1 as Scope
                p2 as ParametersHolder
                return DateFormatterHolder()
            }

            3 -> {
                p1 as Scope
                p2 as ParametersHolder
                return DayOfWeekMapper
            }

            4 -> {
                p1 as Scope
                p2 as ParametersHolder
                return TimeUnits()
            }

            5 -> {
                p1 as Scope
                p2 as ParametersHolder
                return AbsenceMapper()
            }

            6 -> {
                p1 as Scope
                p2 as ParametersHolder
                return LeaveTypes()
            }

            7 -> {
                p1 as Scope
                p2 as ParametersHolder
                val value = p1.get<AnalyticsReporter>()
                val value2 = p1.get<Router>()
                val value3 = p1.get<ToastManager>()
                val value4 = p1.get<PersonUseCase>()
                val value5 = p1.get<TokenLookup>()
                val value6 = p1.get<TokenFetcher>()
                val value7 = p1.get<TokenPoster>()
                val value8 = p1.get<TokenSubmitter>()
                val value9 = p1.get<TokenIdSubmitter>()
                val value10 = p1.get<DateFormatterHolder>()
                val value11 = p1.get<DateFormatter>()
                val value12 = p1.get<SettingsHolder>()
                val value13 = p1.get<CancelGapContinuation>()
                // Callers must pass at least three parameters in this order. A shorter list throws
                // IndexOutOfBoundsException, and any slot may hold null.
                val values = p2.values
                // Arguments follow the constructor's order, not the order of resolution: value6
                // (TokenFetcher) goes before value5 (TokenLookup).
                return GapEditViewModel(
                    value,
                    value2,
                    value3,
                    value4,
                    value6,
                    value5,
                    value7,
                    value8,
                    value9,
                    value10,
                    value11,
                    value12,
                    value13,
                    values[0] as AbsenceType?,
                    values[1] as Int?,
                    values[2] as String?,
                )
            }

            8 -> {
                p1 as Scope
                p2 as ParametersHolder
                // Parameter 0 must be present: the user's login.
                return SelectOfficeViewModel(
                    p1.get<AnalyticsReporter>(),
                    p1.get<Router>(),
                    p1.get<DateFormatterHolder>(),
                    p1.get<TokenLookup>(),
                    p1.get<GapListContinuation>(),
                    p2.values[0] as String,
                )
            }

            9 -> {
                p1 as Scope
                p2 as ParametersHolder
                return GapScreenModel(
                    p1.get<AnalyticsReporter>(),
                    p1.get<Router>(),
                    p1.get<FindGapContinuation>(),
                    p1.get<GetGapInfoContinuation>(),
                    p2.values[0] as String?,
                )
            }

            10 -> {
                p1 as Scope
                p2 as ParametersHolder
                return TokenSubmitter(
                    p1.get<BookingMarker>(),
                    p1.get<CsrfTokenRepository>(),
                )
            }

            11 -> {
                p1 as Scope
                p2 as ParametersHolder
                return Json(
                    Json.Default,
                    ConfigurationAction(16),
                )
            }

            12 -> {
                p1 as Scope
                p2 as ParametersHolder
                val value2 = p1.get<zb.c_2>()
                // Branch 11 provides this Json binding, so both must be registered in the same
                // graph.
                val value = p1.get<Json>()
                val config = wb.d_2()
                config.b(Fb.h_2.c, JsonConverterRegistration(value))
                return wb.c_2(value2, config, false)
            }

            13 -> {
                p1 as Scope
                p2 as ParametersHolder
                // Throws ClassCastException if the bound CoroutineLibrary is not a
                // CoroutineScopeBase.
                return p1.get<CoroutineLibrary>() as CoroutineScopeBase
            }

            14 -> {
                p1 as Scope
                p2 as ParametersHolder
                return ApiConfig()
            }

            15 -> {
                p1 as Scope
                p2 as ParametersHolder
                p1.get<EmptyFooter>()
                val config = Ab.j_2()
                config.b = Ab.i_2(1)
                config.a = ConfigurationAction(17)
                return Ab.e_2(config)
            }

            16 -> {
                p1 as Scope
                p2 as ParametersHolder
                // Fails if no client is bound under the "baseClient" qualifier.
                val value2 = p1.get<wb.c_2>(StringQualifier("baseClient"))
                // Copies the base client's configuration and installs extra plugins on top
                val config = wb.d_2()
                config.c(value2.b)
                config.b(Hb.o_2.c, ConfigurationAction(18))
                config.b(Db.j_2.b, ConfigurationAction(19))
                config.b(Db.b0_2.c, ConfigurationAction(20))
                // Passes value2.a and value2.c through unchanged, so only the configuration
                // differs from the base client.
                return wb.c_2(value2.a, config, value2.c)
            }

            17 -> {
                p1 as Db.d0_2
                // Both arguments are only type-checked; the result is always 500.
                p2 as Int
                return 500L
            }

            18 -> {
                p1 as Scope
                p2 as ParametersHolder
                p1.get<HttpCache>()
                return ResultTransformer()
            }

            19 -> {
                p1 as Dc.d_2
                val types = p2 as List<*>
                // Throws NullPointerException when no serializers are resolved for the given
                // types.
                val serializers = O7.a_2.P(pe.a_2.a, types, true)!!
                // Uses the first entry of the type list.
                return O7.a_2.G(p1, serializers, ie.j_2(types, 0))
            }

            20 -> {
                p1 as Dc.d_2
                val types2 = p2 as List<*>
                val serializers = O7.a_2.P(pe.a_2.a, types2, true)!!
                // Uses the second entry of the type list, and the branch returns null when no
                // serializer is found.
                val serializer: ie.a_2? = O7.a_2.G(p1, serializers, ie.j_2(types2, 1))
                return serializer?.let {
                    u5.k.u(it)
                }
            }

            21 -> {
                p1 as Scope
                p2 as ParametersHolder
                return SharedPrefsStore(
                    p1.get<Context>().getSharedPreferences("yteam-kmp-preferences", 0),
                )
            }

            22 -> {
                // Builds a comma-separated description of context elements
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // An empty accumulator marks the first element, so no leading separator is added.
                // For example, "" then A gives "A", and "A" then B gives "A, B".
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
                // Any element with the same key is dropped first, so the new element replaces it
                // instead of duplicating it.
                val removed = acc.minusKey(element.key)
                val empty = EmptyCoroutineContext
                // EmptyCoroutineContext is a single object, so an identity check is enough. If the
                // accumulator held only this key, the result is the element alone.
                if (removed !== empty) {
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) {
                        combinedContext = CombinedContext(removed, element)
                    } else {
                        // For example, [Job, Dispatcher] plus Name becomes ((Job, Name),
                        // Dispatcher). [Dispatcher] plus Name becomes (Name, Dispatcher).
                        val left = removed.minusKey(ContinuationInterceptor)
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
                // Parameter 0 is required in the holder but may be null.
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
                // remoteConfigTokenConfig is resolved last but is the eleventh constructor
                // argument. Keep this order in step with the constructor.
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
                p1 as Scope
                p2 as ParametersHolder
                // Resolves the CsrfTokenFetcher built by the fallback branch.
                return CsrfTokenRepository(
                    p1.get<CsrfTokenFetcher>(),
                )
            }

            else -> {
                p1 as Scope
                p2 as ParametersHolder
                return CsrfTokenFetcher(
                    p1.get<RequestProcessor>(),
                    p1.get<ApiConfig>(),
                )
            }
        }
    }
}
