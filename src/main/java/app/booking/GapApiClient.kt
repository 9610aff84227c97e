/*
 * Wraps six calls to the gap service behind one error model. Each method builds a URL from
 * apiConfig.baseUrl, sends it through RequestProcessor, and on a 200 reply deserializes the body
 * into the return type. Create, update and cancel go through sendRequestWithoutRequestId with a
 * request block carrying the CSRF token, while reads use sendRequest with a GET. Any reply that is
 * not 200, or a 200 whose body fails to deserialize, falls into one catch path that reads a
 * GapErrorResponse and turns its first error into a typed exception. The class keeps no state
 * beyond the processor and config, so calls need no set order.
 */
package app.booking

import app.gap.api.CreateGapResponse
import app.gap.api.Gap as GapApi
import app.gap.api.GapByIdResponse as GapByIDResponse
import app.gap.api.GapResponse as InfoGapResponse
import app.gap.network.ApiConfig
import app.gap.network.RequestProcessor
import app.ktor.client.EditGapRequestBlock
import app.security.readBodyText
import io.ktor.client.call.body
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import unnamed.GapErrorResponse

/**
 * Every call wraps transport failures in NoConnectionException. A non-OK reply maps to
 * InvalidEndDateException, NoSlotsException or OfficeBookingException when its first error
 * matches, and to StatusCodeException otherwise.
 */
class GapApiClient internal constructor(
    private val httpClient: RequestProcessor,
    val apiConfig: ApiConfig
) {

    /**
     * Posts the gap to the edit session named by gap.editId and returns the parsed
     * CreateGapResponse; the gap and the CSRF token are handed to TokenPostBlock, which builds the
     * request.
     */
    suspend fun createGap(gap: GapApi, csrfToken: String): CreateGapResponse {
        // The path ends in a slash; updateGap uses the same route with gap.id appended, so editId
        // "e1" and id 7 give .../gap/edit/e1/ here and .../gap/edit/e1/7 there.
        val url = "${apiConfig.baseUrl}/gap-api/gap/edit/${gap.editId}/"
        val response = try {
            // Only the send is guarded here, so NoConnectionException means the exchange itself
            // failed; failures after a reply arrives are handled in the block below.
            httpClient.sendRequestWithoutRequestId(url, TokenPostBlock(this, gap, csrfToken, 0))
        } catch(e: Exception) {
            throw NoConnectionException(e)
        }
        try {
            // Throwing here sends a non-200 status into the same catch as a body that fails to
            // parse, so both reach the error-body lookup with e as the cause.
            if (response.status != HttpStatusCode.OK) {
                throw RuntimeException("Код не 200")
            }
            // A 200 whose body does not match CreateGapResponse also lands in the catch below and
            // is treated like an error reply.
            return response.body()
        } catch(e: Exception) {
            val errorResponse: GapErrorResponse = try {
                // Reads the same response again, now as the error shape; if that fails, the raw
                // text is read instead for StatusCodeException.
                response.body()
            } catch(e2: Exception) {
                // The cause is e, the first failure, not e2, so the parse error of the error body
                // itself is not kept.
                throw StatusCodeException(
                    statusCode = response.status.value,
                    body = readBodyText(response, Dispatchers.IO),
                    cause = e
                )
            }
            // The first field's first error decides which typed exception is thrown
            val errorsMap = errorResponse.errors
            // values.first() and keys.first() follow the same iteration order, so key and code
            // describe one entry; an empty map or an empty first list makes first() throw
            // NoSuchElementException, which leaves this method unwrapped.
            val errorCode = errorsMap.values.first().first().code
            val errorKey = errorsMap.keys.first()

            val customException = when {
                // Only this case also checks the key: {"date_to":[{"code":"invalid"}]} gives
                // InvalidEndDateException, while "invalid" under any other key falls to else.
                errorKey == "date_to" && errorCode == "invalid" -> {
                    InvalidEndDateException(e)
                }
                // Matched on the code alone, so {"date_from":[{"code":"days_limit_reached"}]}
                // still yields NoSlotsException.
                errorCode == "days_limit_reached" -> {
                    NoSlotsException(e)
                }
                errorCode == "booking_forbidden_in_office_with_personal_table" -> {
                    OfficeBookingException(e)
                }
                else -> {
                    // Unknown codes throw from inside the when, so this branch never yields a
                    // value, and the status and raw body are kept for the caller.
                    throw StatusCodeException(
                        statusCode = response.status.value,
                        body = readBodyText(response, Dispatchers.IO),
                        cause = e
                    )
                }
            }
            // Each typed exception carries e as its cause, keeping the original status failure or
            // parse error reachable.
            throw customException
        }
    }

    /**
     * Sends the edited gap to its existing record; a 200 body is read as Unit and discarded, so
     * success returns nothing.
     */
    suspend fun updateGap(gap: GapApi, csrfToken: String) {
        val url = "${apiConfig.baseUrl}/gap-api/gap/edit/${gap.editId}/${gap.id}"
        val response = try {
            httpClient.sendRequestWithoutRequestId(url, TokenPostBlock(this, gap, csrfToken, 0))
        } catch(e: Exception) {
            throw NoConnectionException(e)
        }
        try {
            if (response.status != HttpStatusCode.OK) {
                throw RuntimeException("Код не 200")
            }
            // Any exception from this read also goes to the error path below, just as a non-200
            // status does.
            response.body<Unit>()
        } catch(e: Exception) {
            val errorResponse: GapErrorResponse = try {
                response.body()
            } catch(e2: Exception) {
                throw StatusCodeException(
                    statusCode = response.status.value,
                    body = readBodyText(response, Dispatchers.IO),
                    cause = e
                )
            }
            val errorsMap = errorResponse.errors
            val errorCode = errorsMap.values.first().first().code
            val errorKey = errorsMap.keys.first()

            val customException = when {
                errorKey == "date_to" && errorCode == "invalid" -> {
                    InvalidEndDateException(e)
                }
                errorCode == "days_limit_reached" -> {
                    NoSlotsException(e)
                }
                errorCode == "booking_forbidden_in_office_with_personal_table" -> {
                    OfficeBookingException(e)
                }
                else -> {
                    throw StatusCodeException(
                        statusCode = response.status.value,
                        body = readBodyText(response, Dispatchers.IO),
                        cause = e
                    )
                }
            }
            throw customException
        }
    }

    /**
     * Fetches one gap by numeric id with a GET and parses it as GapByIDResponse; the same three
     * typed exceptions can surface here when the error body carries their codes.
     */
    suspend fun getGapById(gapId: Int): GapByIDResponse {
        val url = "${apiConfig.baseUrl}/gap-api/gaps_by_id/$gapId"
        val response = try {
            // The lambda sets only the method; unlike the write calls, no CSRF token is passed.
            httpClient.sendRequest(url) {
                method = io.ktor.http.HttpMethod.Get
            }
        } catch(e: Exception) {
            throw NoConnectionException(e)
        }
        try {
            if (response.status != HttpStatusCode.OK) {
                throw RuntimeException("Код не 200")
            }

            return response.body()
        } catch(e: Exception) {
            val errorResponse: GapErrorResponse = try {
                response.body()
            } catch(e2: Exception) {
                throw StatusCodeException(
                    statusCode = response.status.value,
                    body = readBodyText(response, Dispatchers.IO),
                    cause = e
                )
            }
            val errorsMap = errorResponse.errors
            val errorCode = errorsMap.values.first().first().code
            val errorKey = errorsMap.keys.first()

            val customException = when {
                errorKey == "date_to" && errorCode == "invalid" -> {
                    InvalidEndDateException(e)
                }
                errorCode == "days_limit_reached" -> {
                    NoSlotsException(e)
                }
                errorCode == "booking_forbidden_in_office_with_personal_table" -> {
                    OfficeBookingException(e)
                }
                else -> {
                    throw StatusCodeException(
                        statusCode = response.status.value,
                        body = readBodyText(response, Dispatchers.IO),
                        cause = e
                    )
                }
            }

            throw customException
        }
    }

    /**
     * Reads the edit session by editId from the same path createGap posts to, differing only in
     * method; the reply is parsed as InfoGapResponse.
     */
    suspend fun getGapInfo(editId: String): InfoGapResponse {
        val url = "${apiConfig.baseUrl}/gap-api/gap/edit/${editId}/"
        val response = try {
            httpClient.sendRequest(url) {
                method = io.ktor.http.HttpMethod.Get
            }
        } catch(e: Exception) {
            throw NoConnectionException(e)
        }
        try {
            if (response.status != HttpStatusCode.OK) {
                throw RuntimeException("Код не 200")
            }
            return response.body()
        } catch(e: Exception) {
            val errorResponse: GapErrorResponse = try {
                response.body()
            } catch(e2: Exception) {
                throw StatusCodeException(
                    statusCode = response.status.value,
                    body = readBodyText(response, Dispatchers.IO),
                    cause = e
                )
            }
            val errorsMap = errorResponse.errors
            val errorCode = errorsMap.values.first().first().code
            val errorKey = errorsMap.keys.first()

            val customException = when {
                errorKey == "date_to" && errorCode == "invalid" -> {
                    InvalidEndDateException(e)
                }
                errorCode == "days_limit_reached" -> {
                    NoSlotsException(e)
                }
                errorCode == "booking_forbidden_in_office_with_personal_table" -> {
                    OfficeBookingException(e)
                }
                else -> {
                    throw StatusCodeException(
                        statusCode = response.status.value,
                        body = readBodyText(response, Dispatchers.IO),
                        cause = e
                    )
                }
            }

            throw customException
        }
    }

    /**
     * Looks a gap up under the gap_find route and returns it as the same GapApi model that
     * createGap and updateGap take, so the result has the editId and id those URLs are built from.
     */
    suspend fun findGap(gapId: Int): GapApi {
        val url = "${apiConfig.baseUrl}/gap-api/api/gap_find/$gapId"
        val response = try {
            httpClient.sendRequest(url) {
                method = io.ktor.http.HttpMethod.Get
            }
        } catch(e: Exception) {
            throw NoConnectionException(e)
        }
        try {
            if (response.status != HttpStatusCode.OK) {
                throw RuntimeException("Код не 200")
            }
            return response.body()
        } catch(e: Exception) {
            val errorResponse: GapErrorResponse = try {
                response.body()
            } catch(e2: Exception) {
                throw StatusCodeException(
                    statusCode = response.status.value,
                    body = readBodyText(response, Dispatchers.IO),
                    cause = e
                )
            }
            val errorsMap = errorResponse.errors
            val errorCode = errorsMap.values.first().first().code
            val errorKey = errorsMap.keys.first()

            val customException = when {
                errorKey == "date_to" && errorCode == "invalid" -> {
                    InvalidEndDateException(e)
                }
                errorCode == "days_limit_reached" -> {
                    NoSlotsException(e)
                }
                errorCode == "booking_forbidden_in_office_with_personal_table" -> {
                    OfficeBookingException(e)
                }
                else -> {
                    throw StatusCodeException(
                        statusCode = response.status.value,
                        body = readBodyText(response, Dispatchers.IO),
                        cause = e
                    )
                }
            }

            throw customException
        }
    }

    /**
     * Cancels the gap; reasonId may be null and is passed as is into EditGapRequestBlock together
     * with the token.
     */
    public suspend fun cancelGap(gapId: Int, reasonId: Int?, csrfToken: String) {
        // Unlike the edit routes, the gap id sits before the action segment, and the path ends in
        // a slash.
        val url = "${apiConfig.baseUrl}/gap-api/gap/$gapId/cancel/"
        val response = try {
            httpClient.sendRequestWithoutRequestId(url, EditGapRequestBlock(csrfToken, this, reasonId, 4))
        } catch(e: Exception) {
            throw NoConnectionException(e)
        }
        try {
            if (response.status != HttpStatusCode.OK) {
                throw RuntimeException("Код не 200")
            }
            // As in updateGap, success yields Unit; only the status and this read decide whether
            // an exception follows.
            response.body<Unit>()
        } catch(e: Exception) {
            val errorResponse: GapErrorResponse = try {
                response.body()
            } catch(e2: Exception) {
                throw StatusCodeException(
                    statusCode = response.status.value,
                    body = readBodyText(response, Dispatchers.IO),
                    cause = e
                )
            }
            val errorsMap = errorResponse.errors
            // Later entries in the errors map, and later errors under the first key, never affect
            // which exception is thrown.
            val errorCode = errorsMap.values.first().first().code
            val errorKey = errorsMap.keys.first()

            val customException = when {
                errorKey == "date_to" && errorCode == "invalid" -> {
                    InvalidEndDateException(e)
                }
                errorCode == "days_limit_reached" -> {
                    NoSlotsException(e)
                }
                errorCode == "booking_forbidden_in_office_with_personal_table" -> {
                    OfficeBookingException(e)
                }
                else -> {
                    throw StatusCodeException(
                        statusCode = response.status.value,
                        body = readBodyText(response, Dispatchers.IO),
                        cause = e
                    )
                }
            }

            // Reached only through one of the three typed cases; every other outcome of the catch
            // has already thrown.
            throw customException
        }
    }
}
