package app.http

/** The content type the app's JSON look-ups declare (ObjectFactory kind 1 sets it as a header). */
object ContentType {
    const val value = "application/json"
}
