/*
 * Registers one shared reporter instance in a Koin module for injection.
 */
package app.logs

import app.metrica.HistogramsManager as AppMetricaReporter
import org.koin.dsl.module

object LogDataModule {

    val dataModule = module {

        single<AppMetricaReporter> { AppMetricaReporter() }

    }

}
