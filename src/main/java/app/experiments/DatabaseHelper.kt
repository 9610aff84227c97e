package app.experiments

import analytics.AnalyticsReporter
import android.content.Context
import com.yandex.varioqub.appmetricaadapter.AppMetricaAdapter
import com.yandex.varioqub.config.Varioqub
import com.yandex.varioqub.config.VarioqubSettings

/**
 * The experiments service's client (AppComponent2 case 42; the services catalog reads it as varioqub).
 * The client is set up when the graph builds it, with the settings of the first commit's other start-up
 * (main/StartupStateCollector); the catalog's account collector fetches the values (ExperimentsRepository.refresh).
 */
class DatabaseHelper(val context: Context, val analyticsReporter: AnalyticsReporter) {
    init {
        Varioqub.init(
            VarioqubSettings.Builder("appmetrica.YOUR_APP_ID").withThrottleInterval(600000L).build(),
            AppMetricaAdapter(context),
            context,
        )
    }
}
