package app.norvalio

/**
 * One row of the absence edit form (EditGapContentStateDefaultVO.fields): a date, a switch, a
 * check box, the weekdays, the office, a comment or a line of information.
 */
interface EditGapItem

/** What a date row does with the day picked (DateFormatter's onClick). */
typealias DateChange = (kotlinx.datetime.LocalDateTime) -> Unit
