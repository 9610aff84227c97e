package app.navigation

import app.mapper.ResponseMapper
import org.koin.dsl.module
import tray.TaskActions
import tray.TaskService
import tray.TrayPositionFetcher
import tray.TrayPositionLoader

/**
 * What the approvals tray's screens act through (DefinitionFunction cases 2-4 look them up): the
 * tray api's task calls and the approvers' positions.
 */
val navigationModule = module {
    single { TaskService(get(), get()) }
    single { ResponseMapper }
    single { TaskActions(get(), get()) }
    single { TrayPositionFetcher(get(), get()) }
    single { TrayPositionLoader(get()) }
}
