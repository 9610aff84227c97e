/*
 * Carries the seven settings as plain strings and booleans and appears as the list item of
 * MilaRiaOtherRequest.
 */
package milaria

import kotlinx.serialization.Serializable

/**
 * Flat counterpart of MilaRia. It has the same seven fields as plain values, and
 * MilaRiaRequestSerializer writes them under snake_case keys.
 */
@Serializable(with = MilaRiaRequestSerializer::class)
class MilaRiaRequest(
    val tz: String,
    val autoTranslate: Boolean,
    val langUi: String,
    val domain: String,
    val shell: String,
    val isCalendarVertical: Boolean,
    val showAllMiddleName: Boolean
) {
    /**
     * Unlike MilaRia, it compares raw values directly, with no wrapper in between; a single
     * differing field makes two instances unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MilaRiaRequest) return false

        if (tz != other.tz) return false
        if (autoTranslate != other.autoTranslate) return false
        if (langUi != other.langUi) return false
        if (domain != other.domain) return false
        if (shell != other.shell) return false
        if (isCalendarVertical != other.isCalendarVertical) return false
        if (showAllMiddleName != other.showAllMiddleName) return false

        return true
    }

    /**
     * Uses the same 31-multiplier fold over the same fields as equals, so equal instances always
     * hash alike; Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = tz.hashCode()
        result = 31 * result + autoTranslate.hashCode()
        result = 31 * result + langUi.hashCode()
        result = 31 * result + domain.hashCode()
        result = 31 * result + shell.hashCode()
        result = 31 * result + isCalendarVertical.hashCode()
        result = 31 * result + showAllMiddleName.hashCode()
        return result
    }

    /**
     * Prints raw values, for example tz=Europe/Moscow, where MilaRia would print
     * tz=ValueWrapper(value=Europe/Moscow).
     */
    override fun toString(): String {
        return "MilaRiaRequest(tz=" + tz + ", autoTranslate=" + autoTranslate + ", langUi=" + langUi + ", domain=" + domain +
                ", shell=" + shell + ", isCalendarVertical=" + isCalendarVertical + ", showAllMiddleName=" + showAllMiddleName + ")"
    }
}
