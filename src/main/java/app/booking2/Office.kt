package app.booking2

/**
 * Equality and hashing come from both id and name.
 */
data class Office(
    val id: Int,
    val name: String
)
