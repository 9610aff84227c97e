/*
 * Passes a string gap id to the repository's getInfo and returns its GapInfo result unchanged.
 */
package app.booking2

import app.booking.GapRepository
import app.gap.model.GapInfo

class TokenLookup(private val api: GapRepository) {
    suspend fun lookup(gapId: String): Result<GapInfo> {
        return api.getInfo(gapId)
    }
}
