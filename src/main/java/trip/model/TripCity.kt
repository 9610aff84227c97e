/*
 * City of a trip with two names and an optional date.
 */
package trip.model

import kotlinx.datetime.LocalDate

data class TripCity(
    val nameRu: String,
    val nameEn: String,
    val date: LocalDate?,
)
