package app.norvalio

/** The offices are being loaded (the select-office screen's first state). */
object Loading : GapAction()
