package app.gap.api

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A gap as gap-api reads and writes it. Fields a kind does not carry stay null. The edit URLs
 * name the gap's person, so editId is the person's login.
 */
@Serializable
data class Gap(
    val id: Int? = null,
    @SerialName("periodic_gap_id") val periodicId: Int? = null,
    @SerialName("workflow") val leaveType: GapKind,
    @SerialName("person_login") val userLogin: String,
    @SerialName("date_from") val startDay: LocalDateTime,
    @SerialName("date_to") val endDay: LocalDateTime,
    @SerialName("work_in_absence") val willWork: Boolean? = null,
    @SerialName("full_day") val fullDay: Boolean? = null,
    val comment: String = "",
    @SerialName("has_sicklist") val medicalCert: Boolean? = null,
    @SerialName("office") val officeId: Int? = null,
    @SerialName("is_periodic_gap") val period: Boolean? = null,
    @SerialName("periodic_map_weekdays") val days: List<String>? = null,
    @SerialName("periodic_date_to") val periodicDateTo: LocalDateTime? = null,
    @SerialName("period_type") val periodUnit: String? = null,
    @SerialName("booking_mode") val bookingMode: String? = null,
    @SerialName("is_selfpaid") val atOwnExpense: Boolean? = null,
    @SerialName("is_learning") val isLearning: Boolean? = null,
    var extra: JsonElement? = null,
) {
    val editId: String get() = userLogin
}
