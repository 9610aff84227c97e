package app.ui.handlers

/** What a tap on an approver's avatar runs (the tray's ActionRunner, a trip card's feedback action). */
typealias TapHandler = () -> Any?
