package noop

/** The cache that keeps nothing (what DependencyFactory 23 hands out where caching is off). */
object NoopCache
