package xg

import app.coroutine.AuthSessionManager
import app.gap.network.ApiConfig
import app.gap.network.RequestProcessor

/** The player's remote data source (AppComponent2 case 61). */
class PlayerRemoteDataSource(
    val requestProcessor: RequestProcessor,
    val apiConfig: ApiConfig,
    val authSessionManager: AuthSessionManager,
)
