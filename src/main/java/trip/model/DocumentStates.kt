package trip.model

/** A document whose download has started and has no answer yet. */
class PendingDocument(url: String, name: String, extension: String) : Document(url, name, extension)

/** A document whose download failed. */
class FailedDocument(url: String, name: String, extension: String) : Document(url, name, extension)
