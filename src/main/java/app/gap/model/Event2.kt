package app.gap.model

import app.absence.AbsenceType

/**
 * A gap of one kind as the app edits it; each kind is a subclass in this package with the fields
 * it carries. recordId is null until the gap is stored.
 */
sealed class Event2(val type: AbsenceType) {
    abstract val recordId: Int?
    abstract val personLogin: String
}
