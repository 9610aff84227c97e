/*
 * Holds a task click in the tray modal window. toAnalyticsParams reports its four fields as
 * section_name, button_name, tasks_count and sources_count.
 */
package app.analytics

class ModalWindowTask(
    val sectionName: String,
    val buttonName: ApiException,
    val tasksCount: Int,
    val sourcesCount: Int
) : AnalyticsEvent() {
    /**
     * Two tasks are equal only when all four fields match, and hashCode below mixes exactly those
     * fields, so the two stay consistent for sets and map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModalWindowTask) return false
        return sectionName == other.sectionName &&
                buttonName == other.buttonName &&
                tasksCount == other.tasksCount &&
                sourcesCount == other.sourcesCount
    }

    override fun hashCode(): Int {
        var result = sectionName.hashCode()
        result = 31 * result + buttonName.hashCode()
        result = 31 * result + tasksCount
        result = 31 * result + sourcesCount
        return result
    }

    override fun toString(): String =
        "ModalWindowTask(sectionName=$sectionName, buttonName=$buttonName, tasksCount=$tasksCount, sourcesCount=$sourcesCount)"
}
