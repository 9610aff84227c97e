package app.stream

import app.fetch.IxbedorResponse

/** The event has no call on air now. */
data object NoActiveCalls : IxbedorResponse

/** The stream exists but gives no url to play. */
data object StreamUnavailable : IxbedorResponse

/** The request failed or the template is unknown. */
data object StreamError : IxbedorResponse
