package text

/** A text read piece by piece. */
interface TextSource
