/*
 * Carries the fields of a tab click in the tray modal window. toAnalyticsParams reads these
 * fields, taking buttonName's value, and equality is value-based over all four.
 */
package app.analytics

class ModalWindowTab(
    val sectionName: String,
    val buttonName: CommonSpinnerFactory,
    val tasksCount: Int,
    val sourcesCount: Int
) : AnalyticsEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModalWindowTab) return false
        return sectionName == other.sectionName &&
                buttonName == other.buttonName &&
                tasksCount == other.tasksCount &&
                sourcesCount == other.sourcesCount
    }

    /**
     * Combines the same four fields that equals compares, using the usual 31 multiplier, so equal
     * tabs always hash equally.
     */
    override fun hashCode(): Int {
        var result = sectionName.hashCode()
        result = 31 * result + buttonName.hashCode()
        result = 31 * result + tasksCount
        result = 31 * result + sourcesCount
        return result
    }

    override fun toString(): String =
        "ModalWindowTab(sectionName=$sectionName, buttonName=$buttonName, tasksCount=$tasksCount, sourcesCount=$sourcesCount)"
}
