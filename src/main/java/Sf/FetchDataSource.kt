package Sf

import app.gap.network.ApiConfig
import app.gap.network.RequestProcessor

/** A remote data source of the DI graph (AppComponent2 case 58). */
class FetchDataSource(val requestProcessor: RequestProcessor, val apiConfig: ApiConfig)
