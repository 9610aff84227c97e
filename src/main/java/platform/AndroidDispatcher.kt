package platform

/** The log backend of the Android platform: lines go to the platform log. */
object AndroidDispatcher
