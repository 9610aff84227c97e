package destinations

/** The page of one service host (serviceId) at an optional path, pushed by AuthLinkHandler. */
class HostDestination(val serviceId: String, val path: String?) : RootDestination()
