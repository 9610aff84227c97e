package app.booking2

import app.booking.GapRepository

class TokenFetcher(private val api: GapRepository) {
    /**
     * Returns the api result unchanged, with no token and no wrapping.
     */
    suspend fun fetch(gapId: Int): Result<Any?> {
        return api.getById(gapId)
    }
}
