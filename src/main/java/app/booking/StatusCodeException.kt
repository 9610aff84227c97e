/*
 * Turns a status code, response body and cause into one BaseException message.
 */
package app.booking

import errors.BaseException

class StatusCodeException(
    statusCode: Int,
    body: String,
    cause: Throwable?,
) : BaseException("statusCode $statusCode, $body", cause)
