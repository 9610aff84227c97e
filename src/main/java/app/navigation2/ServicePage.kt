package app.navigation2

/**
 * A web service's page as its model reads it: the service's key and the path to open there
 * (SlugScreen). The model takes the screen under this type, so it builds before the screen's
 * content does.
 */
interface ServicePage {
    val slug: String
    val initialPath: String
}
