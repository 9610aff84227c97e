package app.templates

import app.events2.AppEvent

/** The event's label with its "(key)" placeholder filled, e.g. service_staff_init. */
fun AppEvent.fillKeyTemplate(key: String): String = label.replace("(key)", key)
