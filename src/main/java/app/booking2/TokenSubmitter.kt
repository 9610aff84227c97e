/*
 * Fetches a CSRF token, then passes it with the event to the repository's create call. A failed or
 * null token becomes a failure Result.
 */
package app.booking2

import app.booking.GapRepository
import app.gap.model.Event2
import gap.auth.CsrfTokenRepository

class TokenSubmitter(
    private val api: GapRepository,
    private val tokenProvider: CsrfTokenRepository
) {
    suspend fun submit(event: Event2): Result<Any?> {
        val tokenResult = tokenProvider.fetchCsrfTokenSafely()

        // The return here exits submit with the token error, so create is never called.
        tokenResult.onFailure { error ->
            return Result.failure(error)
        }

        val token = tokenResult.getOrNull()

        if (token != null) {
            return api.create(event, token)
        } else {
            return Result.failure(IllegalStateException("Failed to retrieve CSRF token"))
        }
    }
}
