package http

import okhttp3.Response

/** The whole body of the response as text (empty when there is none). */
fun readResponseBody(response: Response): String = response.body?.string().orEmpty()
