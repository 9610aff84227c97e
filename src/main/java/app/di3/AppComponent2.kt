/*
 * Builds the app-wide dependency graph. The constructor takes configuration and module objects.
 * Each providerN field wraps a SwitchProvider that points back at this component and carries index
 * N, and nothing is resolved until some get call. DoubleCheck wrappers keep one instance under a
 * lock. SingleCheck wrappers cache without a lock. The two unwrapped fields pass every get
 * straight to SwitchProvider. The interface overrides hand out those fields cast to typed
 * Providers, apart from two inline providers that build a new object on every get. Service
 * components come from serviceComponentBuilder, and a ConnectivityManager comes from the static
 * helper that reads the held context.
 */
package app.di3

import android.net.ConnectivityManager
import app.animals.AnimalProvider
import app.bindings.BindingContainer
import app.calendarwidget.CalendarWidgetCallback
import app.calendarwidget.CalendarWidgetEntryPoint
import app.calendarwidget.CalendarWidgetListener
import app.calendarwidget.CalendarWidgetToggleMarker
import app.calendarwidget.LoginsHandler
import app.calendarwidget.ParticipantsEntryPoint
import dagger.internal.Preconditions
import dagger.hilt.internal.GeneratedComponent as ComponentBase
import app.context.AppContextHolder
import app.home.HomeFeatures
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import javax.inject.Provider
import app.launch.ApiScope
import app.logs.ResultTransformer
import app.metrica.AppConfig
import app.modularcomponent.AccountProvider
import app.navigation.NavigationState
import app.network.NetworkSettings
import app.network.TokenProvider
import app.widget.WidgetEntryPoint
import app.di3.BackendModule as A1_2
import app.di3.RequestModule as L2_2
import app.di3.ConnectivityModule as R1_2
import guests.widget.GuestsEntryPoint
import v4.AppEnvironment

/**
 * Acts as every entry-point interface it lists, so a lookup through any of them lands on this one
 * object. authBackendHandler, accountBackendHandler and tokenBackendHandler all have type A1_2,
 * and requestFactoryParams and backendFetcher both have type L2_2. Passing them in a different
 * order still compiles but gives each value a different role.
 */
class AppComponent2(
    val settingsSource: AppConfig,
    val urlProvider: ApiScope,
    val appContextHolder: AppContextHolder,
    val requestFactoryParams: L2_2,
    val bindings: BindingContainer,
    val authBackendHandler: A1_2,
    val navigationState: NavigationState,
    val accountBackendHandler: A1_2,
    val featureFlags: HomeFeatures,
    // accepted but not stored
    backendFetcher: L2_2,
    val clock: ResultTransformer,
    val tokenBackendHandler: A1_2,
    val clientConfig: AppEnvironment,
    val connectivityRequest: R1_2
) : AccountProvider,
    NetworkSettings,
    TokenProvider,
    ComponentBase,
    AppGraph,
    WidgetEntryPoint,
    CalendarWidgetEntryPoint,
    CalendarWidgetListener,
    CalendarWidgetCallback,
    CalendarWidgetToggleMarker,
    ParticipantsEntryPoint,
    GuestsEntryPoint,
    AnimalProvider,
    dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint {

    /** The push services' component, which their Hilt component manager builds through the application's. */
    override fun serviceComponentBuilder() = object : dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        // The Service argument is ignored. Returning this same builder lets the chained call go on
        // to build.
        override fun service(service: android.app.Service) = this
        // Each build call creates a new FeatureComponent from this component, and nothing here
        // caches it.
        override fun build() = FeatureComponent(this@AppComponent2)
    }

    companion object {
        /**
         * JvmStatic makes this a static method on AppComponent2 itself, so Java callers reach it
         * without going through Companion.
         */
        @JvmStatic
        fun getConnectivityManager(entryPoint: AppComponent2): ConnectivityManager {
            val safeContext = entryPoint.appContextHolder.context
            // Throws NullPointerException when the held context is null, rather than passing null
            // on to getSystemService.
            Preconditions.checkNotNullFromProvides(safeContext)
            // The name is the connectivity service name. The cast to the non-null
            // ConnectivityManager type throws if getSystemService returns null.
            return safeContext.getSystemService("connectivity") as ConnectivityManager
        }
    }


    val self: AppComponent2 = this

    /**
     * DoubleCheck caches the first value under a lock, so every later get returns the same
     * instance, even when threads race on the first call. Wrapping only creates the wrapper and
     * does not call the delegate.
     */
    val provider3: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 3, 0))
    val provider4: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 4, 0))
    val provider5: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 5, 0))
    /**
     * provider7 and provider28 keep the raw SwitchProvider type. Every other field is exposed
     * as Provider<*>, either from a helper call or after wrapping.
     */
    val provider7: SwitchProvider = SwitchProvider(this, 7, 0)
    /**
     * SingleCheck caches without a lock. Two threads making the first get at the same time may
     * each build and receive a separate value, and later calls return whichever one was stored.
     */
    val provider8: Provider<*> = SingleCheck.provider(SwitchProvider(this, 8, 0))
    val provider6: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 6, 0))
    val provider2: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 2, 0))
    val provider9: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 9, 0))
    val provider11: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 11, 0))
    val provider10: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 10, 0))
    val provider12: Provider<*> = SingleCheck.provider(SwitchProvider(this, 12, 0))
    val provider14: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 14, 0))
    val provider15: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 15, 0))
    val provider13: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 13, 0))
    val provider16: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 16, 0))
    val provider19: Provider<*> = SingleCheck.provider(SwitchProvider(this, 19, 0))
    val provider18: Provider<*> = SingleCheck.provider(SwitchProvider(this, 18, 0))
    val provider17: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 17, 0))
    val provider20: Provider<*> = SingleCheck.provider(SwitchProvider(this, 20, 0))
    val provider22: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 22, 0))
    val provider23: Provider<*> = SingleCheck.provider(SwitchProvider(this, 23, 0))
    val provider21: Provider<*> = SingleCheck.provider(SwitchProvider(this, 21, 0))
    val provider24: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 24, 0))
    val provider25: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 25, 0))
    val provider27: Provider<*> = SingleCheck.provider(SwitchProvider(this, 27, 0))
    val provider28: SwitchProvider = SwitchProvider(this, 28, 0)
    /**
     * The number in each field name equals the index passed to its factory. A new field must pass
     * a matching index or it will resolve a different dependency. The third argument is 0 on every
     * SwitchProvider here.
     */
    val provider26: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 26, 0))
    val provider30: Provider<*> = SingleCheck.provider(SwitchProvider(this, 30, 0))
    val provider29: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 29, 0))
    val provider1: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 1, 0))
    val provider32: Provider<*> = SingleCheck.provider(SwitchProvider(this, 32, 0))
    val provider34: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 34, 0))
    val provider35: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 35, 0))
    val provider33: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 33, 0))
    val provider37: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 37, 0))
    val provider38: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 38, 0))
    val provider36: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 36, 0))
    val provider41: Provider<*> = SingleCheck.provider(SwitchProvider(this, 41, 0))
    val provider40: Provider<*> = SingleCheck.provider(SwitchProvider(this, 40, 0))
    val provider42: Provider<*> = SingleCheck.provider(SwitchProvider(this, 42, 0))
    val provider39: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 39, 0))
    val provider44: Provider<*> = SingleCheck.provider(SwitchProvider(this, 44, 0))
    val provider43: Provider<*> = SingleCheck.provider(SwitchProvider(this, 43, 0))
    val provider31: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 31, 0))
    val provider45: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 45, 0))
    val provider47: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 47, 0))
    val provider48: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 48, 0))
    val provider46: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 46, 0))
    /**
     * provider0 is declared after much higher indices. Field order does not decide which
     * dependency a field resolves, because construction never calls get, so only the index passed
     * in counts.
     */
    val provider0: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 0, 0))
    val provider49: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 49, 0))

    init {
        SingleCheck.provider(SwitchProvider(this, 50, 0))
    }

    val provider53: Provider<*> = SingleCheck.provider(SwitchProvider(this, 53, 0))
    val provider52: Provider<*> = SingleCheck.provider(SwitchProvider(this, 52, 0))
    val provider54: Provider<*> = SingleCheck.provider(SwitchProvider(this, 54, 0))

    init {
        SingleCheck.provider(SwitchProvider(this, 51, 0))
        SingleCheck.provider(SwitchProvider(this, 55, 0))
        SingleCheck.provider(SwitchProvider(this, 56, 0))
    }

    val provider58: Provider<*> = SingleCheck.provider(SwitchProvider(this, 58, 0))
    val provider57: Provider<*> = SingleCheck.provider(SwitchProvider(this, 57, 0))
    val provider61: Provider<*> = SingleCheck.provider(SwitchProvider(this, 61, 0))
    val provider60: Provider<*> = SingleCheck.provider(SwitchProvider(this, 60, 0))
    val provider62: Provider<*> = SingleCheck.provider(SwitchProvider(this, 62, 0))
    val provider59: Provider<*> = SingleCheck.provider(SwitchProvider(this, 59, 0))
    val provider64: Provider<*> = SingleCheck.provider(SwitchProvider(this, 64, 0))
    /**
     * Within this mostly SingleCheck run, indices 63, 66 and 68 use DoubleCheck. Switching a
     * wrapper changes whether racing first callers can receive different instances.
     */
    val provider63: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 63, 0))
    val provider67: Provider<*> = SingleCheck.provider(SwitchProvider(this, 67, 0))
    val provider66: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 66, 0))
    val provider65: Provider<*> = SingleCheck.provider(SwitchProvider(this, 65, 0))
    val provider68: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 68, 0))
    val provider70: Provider<*> = SingleCheck.provider(SwitchProvider(this, 70, 0))
    val provider69: Provider<*> = SingleCheck.provider(SwitchProvider(this, 69, 0))
    val provider72: Provider<*> = SingleCheck.provider(SwitchProvider(this, 72, 0))
    val provider73: Provider<*> = SingleCheck.provider(SwitchProvider(this, 73, 0))
    val provider71: Provider<*> = SingleCheck.provider(SwitchProvider(this, 71, 0))
    val provider74: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 74, 0))
    val provider75: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 75, 0))
    val provider76: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 76, 0))
    val provider77: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 77, 0))
    val provider78: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 78, 0))
    val provider79: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 79, 0))
    val provider81: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 81, 0))
    val provider80: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 80, 0))
    val provider82: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 82, 0))
    val provider83: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 83, 0))
    val provider86: Provider<*> = SingleCheck.provider(SwitchProvider(this, 86, 0))
    val provider85: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 85, 0))
    val provider84: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 84, 0))
    val provider88: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 88, 0))
    val provider87: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 87, 0))
    val provider89: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 89, 0))
    val provider90: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 90, 0))
    val provider91: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 91, 0))
    val provider92: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 92, 0))
    /**
     * This is the highest index held by a field. A new dependency needs a new number, and its
     * field name must match that number.
     */
    val provider93: Provider<*> = DoubleCheck.provider(SwitchProvider(this, 93, 0))

    /**
     * The cast is unchecked because of type erasure. If provider69 yielded another type, the error
     * would only appear as a ClassCastException where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override val elraNexProvider: Provider<app.widgets.guests.ElraNexProvider> get() = provider69 as Provider<app.widgets.guests.ElraNexProvider>
    /**
     * Returns the SingleCheck wrapper of index 71 itself, so callers share its cached
     * MidaTroRepository once the first get has stored it.
     */
    @Suppress("UNCHECKED_CAST")
    override val midaTroRepository: Provider<widget.MidaTroRepository> get() = provider71 as Provider<widget.MidaTroRepository>
    /** The deep-link handlers, in the order the navigator asks them (case 76). */
    @Suppress("UNCHECKED_CAST")
    val linkHandlersProvider: Provider<List<app.navigation.LinkHandler>> get() = provider76 as Provider<List<app.navigation.LinkHandler>>
    /**
     * Index 65 is SingleCheck-wrapped too, and every read of this property returns the same
     * Provider object. The two inline providers below are different: they create a new Provider on
     * each read and a new object on each get.
     */
    @Suppress("UNCHECKED_CAST")
    override val scheduleRepositoryProvider: Provider<schedule.ScheduleLoader> get() = provider65 as Provider<schedule.ScheduleLoader>
    // No case builds the widget participants' avatar cache: made on use from the image loader and
    // storage of cases 72 and 73, on the people directory's host that the app's avatar URLs name.
    override val loginsHandlerProvider: Provider<LoginsHandler>
        get() = Provider { LoginsHandler(imageLoaderProvider.get(), bitmapStorageProvider.get(), io.ktor.http.Url("https://people.example")) }
    // No case builds the benefits widget's repository either: made on use from the dashboard data
    // source of case 70 and the graph's Json.
    override val widgetRepositoryProvider: Provider<repository.WidgetRepository>
        get() = Provider { repository.WidgetRepository(elraNexRepositoryProvider.get(), app.launch.ServiceLocator.getSecondaryService(clientConfig)) }
}
