/*
 * Passes a gap id to the repository's getById and returns its Event2 result unchanged.
 */
package app.booking2

import app.booking.GapRepository
import app.gap.model.Event2

class TokenFetcher(private val api: GapRepository) {
    suspend fun fetch(gapId: Int): Result<Event2> {
        return api.getById(gapId)
    }
}
