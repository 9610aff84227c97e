package errors

/** A value was asked for in a state that has none. */
class StateException(message: String? = null) : Exception(message)
