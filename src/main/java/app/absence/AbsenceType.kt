package app.absence

/**
 * The kinds of absence the app knows. The first eleven follow the order LeaveTypes maps by
 * ordinal (MATERNITY first, OFFICE_WORK last); the three after them can be shown but not sent.
 * key names the kind in analytics.
 */
enum class AbsenceType(val key: String) {
    MATERNITY("MATERNITY"),
    PAID_DAY_OFF("PAID_DAY_OFF"),
    VACATION("VACATION"),
    ABSENCE("ABSENCE"),
    ILLNESS("ILLNESS"),
    TRIP("TRIP"),
    CONFERENCE_TRIP("CONFERENCE_TRIP"),
    CONFERENCE("CONFERENCE"),
    LEARNING("LEARNING"),
    REMOTE_WORK("REMOTE_WORK"),
    OFFICE_WORK("OFFICE_WORK"),
    SICK_LEAVE("SICK_LEAVE"),
    FAMILY_CIRCUMSTANCES("FAMILY_CIRCUMSTANCES"),
    RELOCATION("RELOCATION"),
}
