package settings

/**
 * Read once by app.services.ServiceFactory case 3 before it returns the web view model's default
 * state; only that read is known.
 */
object Defaults {
    val value: Any = Unit
}
