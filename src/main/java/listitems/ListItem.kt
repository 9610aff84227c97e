package listitems

/** An entry of the settings and debug lists; each kind is drawn by its own row. */
interface ListItem
