package app.call

import app.core.RequestCall
import app.request.HttpRequest

/**
 * Forwards every HttpRequest member to the delegate; the call argument is accepted but not stored.
 */
public class DelegatingCall private constructor(
    private val delegate: HttpRequest
) : HttpRequest by delegate {

    constructor(call: WrappedCall, delegate: HttpRequest) : this(delegate)

    constructor(call: RequestCall, delegate: HttpRequest) : this(delegate)
}
