package app.call

import app.flow.Pipeline

/**
 * Gives a response handler the pipeline it was intercepted from, as its receiver.
 */
class CallContext(
    val context: Pipeline
)
