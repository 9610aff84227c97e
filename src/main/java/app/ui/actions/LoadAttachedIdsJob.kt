/*
 * Gathers every login in the view model's sheet model and loads positions for all of them in one
 * call. It then publishes the map and ends the loading state.
 */
package app.ui.actions

import app.tray.Individual
import app.tray.TrayGroup

/**
 * Collect all login from the approve model and fetch info about users
 */
internal class LoadAttachedIdsJob(
    private val viewModel: EventColorViewModel,
) {
    suspend fun run() {
        val resultState = viewModel.colorMap
        val generalState = viewModel.generalState.value
        // Logins come from individual approvers, group approvers and all their deputies. Null
        // deputy lists add nothing, and toSet drops duplicates, so a person who is both approver
        // and deputy is requested once.
        val logins = buildList {
            generalState.items.forEach {
                when (it) {
                    is Individual -> {
                        add(it.approver.personInfo.login)
                        it.approver.deputies?.forEach { deputy ->
                            add(deputy.login)
                        }
                    }

                    is TrayGroup -> {
                        it.approvers.forEach { approver ->
                            add(approver.personInfo.login)
                            approver.deputies?.forEach { deputy ->
                                add(deputy.login)
                            }
                        }
                    }
                }
            }
        }.toSet()
        resultState.value = viewModel.positionLoader.loadPositionMap(logins)
        // loadingState becomes false only after loadPositionMap returns. If it throws, the flag
        // stays true and colorMap keeps its previous value.
        viewModel.loadingState.value = false
    }
}
