package errors

/** A value could not be read. */
class ValueException(message: String? = null) : Exception(message)
