/*
 * Groups seven user settings, each boxed in a ValueWrapper, and is serialized by
 * MilaRiaSerializer, which takes per-field serializers from the companion array by element index.
 * Equality, hashing and text form all walk the same seven fields in declared order and defer to
 * ValueWrapper, so they depend on the wrapped values.
 */
package milaria

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer

@Serializable(with = MilaRiaSerializer::class)
data class MilaRia(
    val tz: ValueWrapper<String>,
    val autoTranslate: ValueWrapper<Boolean>,
    val langUi: ValueWrapper<String>,
    val domain: ValueWrapper<String>,
    val shell: ValueWrapper<String>,
    val isCalendarVertical: ValueWrapper<Boolean>,
    val showAllMiddleName: ValueWrapper<Boolean>
) {
    /**
     * Two instances are equal when each pair of wrappers is, and ValueWrapper compares only the
     * wrapped values, so separately built objects with the same settings match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MilaRia) return false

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
     * Each step is result = 31 * result + next field hash, with Int overflow wrapping; for fields
     * hashing to a and b the partial result is 31 * a + b.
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

    override fun toString(): String {
        return "MilaRia(tz=" + tz + ", autoTranslate=" + autoTranslate + ", langUi=" + langUi + ", domain=" + domain +
                ", shell=" + shell + ", isCalendarVertical=" + isCalendarVertical + ", showAllMiddleName=" + showAllMiddleName + ")"
    }

    /** Serializers of the seven settings, by element index (MilaRiaSerializer reads them). */
    companion object {
        /**
         * Strings sit at indices 0, 2, 3 and 4 and booleans at 1, 5 and 6, the same order as the
         * constructor.
         */
        val serializers: Array<KSerializer<*>> = arrayOf(
            ValueWrapper.serializer(String.serializer()),
            ValueWrapper.serializer(Boolean.serializer()),
            ValueWrapper.serializer(String.serializer()),
            ValueWrapper.serializer(String.serializer()),
            ValueWrapper.serializer(String.serializer()),
            ValueWrapper.serializer(Boolean.serializer()),
            ValueWrapper.serializer(Boolean.serializer()),
        )
    }
}
