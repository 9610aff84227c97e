package app.tray

/** What a tray row, its buttons or a section's "all" link run: a view model callback bound to its item. */
typealias TrayAction = () -> Unit

/** What a row's tracker key runs when tapped: it gets the key. */
typealias TrayTextAction = (String) -> Unit

/** What a section title runs when tapped: it gets whether the section is now expanded. */
typealias TrayHeaderAction = (Boolean) -> Unit
