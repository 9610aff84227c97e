package specs

/**
 * One event of the web engine for the analytics reporter: [code] picks the event's name (see
 * getWebEventName), [params] go with it. The engine's files build it as `AmEvent(code, params)`.
 */
open class TrackSpec(val code: Int, val params: Map<String, Any>) {
    constructor(params: Map<String, Any>, code: Int) : this(code, params)
}
