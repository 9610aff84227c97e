package app.booking2

import app.booking.GapRepository

class TokenLookup(private val api: GapRepository) {
    /**
     * Takes a String id, unlike fetch, which takes an Int.
     */
    suspend fun lookup(gapId: String): Result<Any?> {
        return api.getInfo(gapId)
    }
}
