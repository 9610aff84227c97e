package app.di3

import android.net.ConnectivityManager
import app.animals.AnimalProvider
import app.bindings.BindingContainer
import app.calendarwidget.CalendarWidgetCallback
import app.calendarwidget.CalendarWidgetEntryPoint
import app.calendarwidget.CalendarWidgetListener
import app.calendarwidget.CalendarWidgetToggleMarker
import app.checks.ContextChecks
import app.component.ComponentBase
import app.context.AppContextHolder
import app.helpers.ToStringHelper
import app.home.HomeFeatures
import app.inject.KeyFactory2
import app.inject.LazyProvider
import app.inject.Provider
import app.launch.ApiScope
import app.logs.ResultTransformer
import app.metrica.AppConfig
import app.modularcomponent.AccountProvider
import app.navigation.NavigationState
import app.network.NetworkSettings
import app.network.TokenProvider
import app.widget.WidgetEntryPoint
import com.yandex.passport.internal.network.backend.requests.A1_2
import com.yandex.passport.internal.network.backend.requests.L2_2
import com.yandex.passport.internal.network.backend.requests.R1_2
import guests.widget.GuestsEntryPoint
import v4.AppEnvironment

/**
 * Root component that implements all the listed entry points. Each provider field is created with
 * a reference to this component and an integer index.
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
    GuestsEntryPoint,
    AnimalProvider {

    companion object {
        @JvmStatic
        fun getConnectivityManager(entryPoint: AppComponent2): ConnectivityManager {
            val safeContext = entryPoint.appContextHolder.context
            ContextChecks.checkContext(safeContext)
            return safeContext.getSystemService("connectivity") as ConnectivityManager
        }
    }


    /**
     * Plain alias of this instance.
     */
    val self: AppComponent2 = this

    /**
     * Property initialisers and init blocks run top to bottom in source order. Every provider
     * receives this while the component is still being built. A get() made during construction can
     * therefore see a later provider field that is still null. Keep that in mind when reordering
     * these lines.
     */
    val provider3: Provider<*> = ToStringHelper.provider(this, 3)
    val provider4: Provider<*> = ToStringHelper.provider(this, 4)
    val provider5: Provider<*> = ToStringHelper.provider(this, 5)
    /**
     * provider7 and provider28 keep the raw SwitchingProvider type. Every other field is exposed
     * as Provider<*>, either from a helper call or after wrapping.
     */
    val provider7: SwitchingProvider = SwitchingProvider(this, 7, 0)
    val provider8: Provider<*> = KeyedProviders.keyedProvider(this, 8)
    val provider6: Provider<*> = ToStringHelper.provider(this, 6)
    val provider2: Provider<*> = ToStringHelper.provider(this, 2)
    val provider9: Provider<*> = ToStringHelper.provider(this, 9)
    val provider11: Provider<*> = ToStringHelper.provider(this, 11)
    val provider10: Provider<*> = ToStringHelper.provider(this, 10)
    val provider12: Provider<*> = KeyedProviders.keyedProvider(this, 12)
    val provider14: Provider<*> = ToStringHelper.provider(this, 14)
    val provider15: Provider<*> = ToStringHelper.provider(this, 15)
    val provider13: Provider<*> = ToStringHelper.provider(this, 13)
    val provider16: Provider<*> = ToStringHelper.provider(this, 16)
    val provider19: Provider<*> = KeyedProviders.keyedProvider(this, 19)
    val provider18: Provider<*> = KeyedProviders.keyedProvider(this, 18)
    val provider17: Provider<*> = ToStringHelper.provider(this, 17)
    val provider20: Provider<*> = KeyedProviders.keyedProvider(this, 20)
    val provider22: Provider<*> = ToStringHelper.provider(this, 22)
    val provider23: Provider<*> = KeyedProviders.keyedProvider(this, 23)
    val provider21: Provider<*> = KeyedProviders.keyedProvider(this, 21)
    val provider24: Provider<*> = ToStringHelper.provider(this, 24)
    val provider25: Provider<*> = ToStringHelper.provider(this, 25)
    val provider27: Provider<*> = KeyedProviders.keyedProvider(this, 27)
    val provider28: SwitchingProvider = SwitchingProvider(this, 28, 0)
    /**
     * The number in each field name equals the index passed to its factory. A new field must pass
     * a matching index or it will resolve a different dependency. The third argument is 0 on every
     * SwitchingProvider here.
     */
    val provider26: Provider<*> = KeyFactory2.create(SwitchingProvider(this, 26, 0))
    val provider30: Provider<*> = LazyProvider.create(SwitchingProvider(this, 30, 0))
    val provider29: Provider<*> = KeyFactory2.create(SwitchingProvider(this, 29, 0))
    val provider1: Provider<*> = KeyFactory2.create(SwitchingProvider(this, 1, 0))
    val provider32: Provider<*> = LazyProvider.create(SwitchingProvider(this, 32, 0))
    val provider34: Provider<*> = KeyFactory2.create(SwitchingProvider(this, 34, 0))
    val provider35: Provider<*> = KeyFactory2.create(SwitchingProvider(this, 35, 0))
    val provider33: Provider<*> = KeyFactory2.create(SwitchingProvider(this, 33, 0))
    val provider37: Provider<*> = KeyFactory2.create(SwitchingProvider(this, 37, 0))
    val provider38: Provider<*> = KeyFactory2.create(SwitchingProvider(this, 38, 0))
    val provider36: Provider<*> = KeyFactory2.create(SwitchingProvider(this, 36, 0))
    val provider41: Provider<*> = LazyProvider.create(SwitchingProvider(this, 41, 0))
    val provider40: Provider<*> = LazyProvider.create(SwitchingProvider(this, 40, 0))
    val provider42: Provider<*> = LazyProvider.create(SwitchingProvider(this, 42, 0))
    val provider39: Provider<*> = KeyFactory2.create(SwitchingProvider(this, 39, 0))
    val provider44: Provider<*> = LazyProvider.create(SwitchingProvider(this, 44, 0))
    val provider43: Provider<*> = LazyProvider.create(SwitchingProvider(this, 43, 0))
    val provider31: Provider<*> = KeyFactory2.create(SwitchingProvider(this, 31, 0))
    val provider45: Provider<*> = KeyFactory2.create(SwitchingProvider(this, 45, 0))
    val provider47: Provider<*> = KeyFactory2.create(SwitchingProvider(this, 47, 0))
    val provider48: Provider<*> = KeyFactory2.create(SwitchingProvider(this, 48, 0))
    val provider46: Provider<*> = KeyFactory2.create(SwitchingProvider(this, 46, 0))
    val provider0: Provider<*> = KeyFactory2.create(SwitchingProvider(this, 0, 0))
    val provider49: Provider<*> = KeyFactory2.create(SwitchingProvider(this, 49, 0))

    /**
     * The wrapper built for index 50 is created but not stored in any field. The same holds for
     * 51, 55 and 56 below.
     */
    init {
        LazyProvider.create(SwitchingProvider(this, 50, 0))
    }

    /**
     * Indexes 50 and 51 are created out of numeric order, interleaved with these fields. This
     * follows the source-order rule above.
     */
    val provider53: Provider<*> = LazyProvider.create(SwitchingProvider(this, 53, 0))
    val provider52: Provider<*> = KeyedProviders.keyedProvider(this, 52)
    val provider54: Provider<*> = KeyedProviders.keyedProvider(this, 54)

    init {
        LazyProvider.create(SwitchingProvider(this, 51, 0))
        LazyProvider.create(SwitchingProvider(this, 55, 0))
        LazyProvider.create(SwitchingProvider(this, 56, 0))
    }

    val provider58: Provider<*> = LazyProvider.create(SwitchingProvider(this, 58, 0))
    val provider57: Provider<*> = KeyedProviders.keyedProvider(this, 57)
    val provider61: Provider<*> = KeyedProviders.keyedProvider(this, 61)
    val provider60: Provider<*> = KeyedProviders.keyedProvider(this, 60)
    val provider62: Provider<*> = KeyedProviders.keyedProvider(this, 62)
    val provider59: Provider<*> = KeyedProviders.keyedProvider(this, 59)
    val provider64: Provider<*> = KeyedProviders.keyedProvider(this, 64)
    val provider63: Provider<*> = ToStringHelper.provider(this, 63)
    val provider67: Provider<*> = KeyedProviders.keyedProvider(this, 67)
    val provider66: Provider<*> = ToStringHelper.provider(this, 66)
    val provider65: Provider<*> = KeyedProviders.keyedProvider(this, 65)
    val provider68: Provider<*> = ToStringHelper.provider(this, 68)
    val provider70: Provider<*> = KeyedProviders.keyedProvider(this, 70)
    val provider69: Provider<*> = KeyedProviders.keyedProvider(this, 69)
    val provider72: Provider<*> = KeyedProviders.keyedProvider(this, 72)
    val provider73: Provider<*> = KeyedProviders.keyedProvider(this, 73)
    val provider71: Provider<*> = KeyedProviders.keyedProvider(this, 71)
    val provider74: Provider<*> = ToStringHelper.provider(this, 74)
    /**
     * From here on every field is created by a wrapper factory, except provider86, which uses
     * LazyProvider instead of KeyFactory2.
     */
    val provider75: Provider<*> = KeyFactory2.create(SwitchingProvider(this, 75, 0))
    val provider76: Provider<*> = KeyFactory2.create(SwitchingProvider(this, 76, 0))
    val provider77: Provider<*> = KeyFactory2.create(SwitchingProvider(this, 77, 0))
    val provider78: Provider<*> = KeyFactory2.create(SwitchingProvider(this, 78, 0))
    val provider79: Provider<*> = KeyFactory2.create(SwitchingProvider(this, 79, 0))
    val provider81: Provider<*> = KeyFactory2.create(SwitchingProvider(this, 81, 0))
    val provider80: Provider<*> = KeyFactory2.create(SwitchingProvider(this, 80, 0))
    val provider82: Provider<*> = KeyFactory2.create(SwitchingProvider(this, 82, 0))
    val provider83: Provider<*> = KeyFactory2.create(SwitchingProvider(this, 83, 0))
    val provider86: Provider<*> = LazyProvider.create(SwitchingProvider(this, 86, 0))
    val provider85: Provider<*> = KeyFactory2.create(SwitchingProvider(this, 85, 0))
    val provider84: Provider<*> = KeyFactory2.create(SwitchingProvider(this, 84, 0))
    val provider88: Provider<*> = KeyFactory2.create(SwitchingProvider(this, 88, 0))
    val provider87: Provider<*> = KeyFactory2.create(SwitchingProvider(this, 87, 0))
    val provider89: Provider<*> = KeyFactory2.create(SwitchingProvider(this, 89, 0))
    val provider90: Provider<*> = KeyFactory2.create(SwitchingProvider(this, 90, 0))
    val provider91: Provider<*> = KeyFactory2.create(SwitchingProvider(this, 91, 0))
    val provider92: Provider<*> = KeyFactory2.create(SwitchingProvider(this, 92, 0))
    val provider93: Provider<*> = KeyFactory2.create(SwitchingProvider(this, 93, 0))
}
