package app.launch

import app.metrica.AppMetricaDependencies

/** The device id source of the Koin graph (AppComponent2 case 17), over the AppMetrica dependencies. */
class DeviceIdProvider(val appMetricaRepository: AppMetricaDependencies)
