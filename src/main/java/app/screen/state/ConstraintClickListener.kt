package app.screen.state

/** What rememberViewModel hands to its init block: the view model that keeps the created value. */
class ConstraintClickListener(val holder: CallbackViewModel)
