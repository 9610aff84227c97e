/*
 * Holds a chief's login and first and last names as an immutable value.
 */
package app.gap.model

data class GapChiefDomain(
    val login: String,
    val firstName: String,
    val lastName: String,
)
