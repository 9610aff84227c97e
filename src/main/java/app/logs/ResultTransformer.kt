package app.logs

/** A marker object: AppComponent2's clock module, guard markers and named constants are instances of it. */
class ResultTransformer
