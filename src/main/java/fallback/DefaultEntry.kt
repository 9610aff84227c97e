package fallback

/** What DependencyFactory returns for an id it has no branch for. */
object DefaultEntry
