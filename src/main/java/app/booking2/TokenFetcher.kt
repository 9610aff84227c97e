package app.booking2

import app.booking.BookingMarker

class TokenFetcher(private val api: BookingMarker) {
    /**
     * Returns the api result unchanged, with no token and no wrapping.
     */
    suspend fun fetch(gapId: Int): Result<Any?> {
        return api.getById(gapId)
    }
}
