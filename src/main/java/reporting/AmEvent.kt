package reporting

/**
 * One event of the web engine for the analytics reporter: [code] picks the event's name (see
 * getWebEventName), [params] go with it.
 */
data class AmEvent(val code: Int, val params: Map<String, Any>)
