package app.quarirel

import Rf.ValueWrapper
import app.launch.AppVersionProvider
import app.launch.CurrentUserInfoProvider
import app.launch.DeviceIdProvider
import app.launch.OsVersionProvider

/** The experiment parameters of this install (AppComponent2 case 84). */
class ExperimentRepository(
    val appVersionProvider: AppVersionProvider,
    val osVersionProvider: OsVersionProvider,
    val valueWrapper: ValueWrapper,
    val currentUserInfoProvider: CurrentUserInfoProvider,
    val deviceIdProvider: DeviceIdProvider,
)
