package app.banner

/** The decision a tray task's row is sending: its button shows progress until the call ends. */
enum class ProcessingButton { APPROVING, REJECTING, COMPLETING }
