package app.norvalio

/**
 * One row of the absence edit form (EditGapContentStateDefaultVO.fields): a date, a switch, a
 * check box, the weekdays, the office, a comment or a line of information.
 */
interface EditGapItem

/** What a date row does with the day picked (DateFormatter's onClick). */
typealias DateChange = (kotlinx.datetime.LocalDateTime) -> Unit

/** What a switch or check box row does with its new value. */
typealias CheckChange = (Boolean) -> Unit

/** What the comment row does with the text typed. */
typealias TextChange = (String) -> Unit

/** What the weekdays row does with the days checked. */
typealias DaysChange = (Set<java.time.DayOfWeek>) -> Unit

/** What the office row does when tapped (opens the office choice). */
typealias OfficeClick = () -> Unit
