package app.booking2

import app.booking.BookingMarker

class TokenLookup(private val api: BookingMarker) {
    /**
     * Takes a String id, unlike fetch, which takes an Int.
     */
    suspend fun lookup(gapId: String): Result<Any?> {
        return api.getInfo(gapId)
    }
}
