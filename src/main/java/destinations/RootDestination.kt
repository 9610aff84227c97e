package destinations

/**
 * A destination of the app's root navigation (AuthLinkHandler waits for its controller and pushes
 * a [HostDestination] on it for a link to the configured host).
 */
open class RootDestination
