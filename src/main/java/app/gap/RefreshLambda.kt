/*
 * Prepares the edit view model's gap data, then logs analytics. A set gap type triggers state
 * creation and a set gap id triggers loading; both can run, type first.
 */
package app.gap

import app.analytics.logGapAction
import app.analytics.logGapScreenShow

class RefreshLambda(
    private val owner: GapEditViewModel,
    private val force: Boolean,
) {

    suspend operator fun invoke() {
        owner.gapType?.let { owner.createGapState(it) }
        owner.gapId?.let { owner.loadGap(it) }

        // Counts as success only when both state and result hold values after the steps above.
        val isLoaded = owner.gapState.value != null && owner.gapResult.value != null

        if (force) {
            owner.dataSource.logGapAction(
                isOwner = owner.fetchGapContext(),
                screen = owner.loadPersonLogin(),
                action = "refresh",
                isSuccess = isLoaded,
            )
        } else {
            val isEdit = owner.fetchGapContext()
            val name = owner.loadPersonLogin()
            // Non-forced runs log a screen show named after the login, e.g. login "user1" gives
            // screen "user1_gap".
            owner.dataSource.logGapScreenShow(isEdit, "${name}_gap")
        }
    }
}
