/*
 * Fetches a CSRF token, then hands it to the repository's remove call with the id and optional
 * secondary id. A failed or null token becomes a failure Result.
 */
package app.booking2

import app.booking.GapRepository
import gap.auth.CsrfTokenRepository

class TokenIdSubmitter(
    private val api: GapRepository,
    private val tokenProvider: CsrfTokenRepository
) {
    suspend fun submitWithId(id: Int, secondaryId: Int?): Result<Any?> {
        val tokenResult = tokenProvider.fetchCsrfTokenSafely()

        // The return here exits submitWithId with the token error, so remove is never called.
        tokenResult.onFailure { error ->
            return Result.failure(error)
        }

        val token = tokenResult.getOrNull()

        if (token != null) {

            return api.remove(id, secondaryId, token)
        } else {
            return Result.failure(IllegalStateException("Failed to retrieve CSRF token"))
        }
    }
}
