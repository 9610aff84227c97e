package unnamed

/** What a tray task offers, from the api's ctaTypes; names it does not know become OTHER. */
enum class TrayTaskAction { APPROVE, REJECT, POSTPONE, CLICK, OTHER }
