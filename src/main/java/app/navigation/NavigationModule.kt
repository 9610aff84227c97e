package app.navigation

import app.bouncer.flow.BouncerFlowHolder
import app.documents.DocumentManager
import app.mapper.ResponseMapper
import app.text.MonthNames
import app.tray.mapper.ApproverMapper
import app.tray.mapper.TrayStateMapper
import kotlinx.datetime.Clock
import org.koin.dsl.module
import tray.TaskActions
import tray.TaskService
import tray.TrayPositionFetcher
import tray.TrayPositionLoader

/**
 * What the approvals tray's screens act through (DefinitionFunction cases 2-4 look them up): the
 * tray api's task calls and the approvers' positions; the tray list and the signed-in person, what
 * the rows are built with (the clock is the one TimezoneModule registers).
 */
val navigationModule = module {
    single { TaskService(get(), get()) }
    single { ResponseMapper }
    single { TaskActions(get(), get()) }
    single { TrayPositionFetcher(get(), get()) }
    single { TrayPositionLoader(get()) }
    single { BouncerFlowHolder(get(), get(), get()) }
    single { MonthNames() }
    factory { ApproverMapper(get()) }
    factory { TrayStateMapper(get(), get<Clock.System>(), get(), get()) }
    single { DocumentManager() }
}
