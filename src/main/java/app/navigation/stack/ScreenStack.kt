package app.navigation.stack

import sb.NavController
import sb.popLast

/** Closes the screen on top of [controller]'s backstack. */
fun closeScreen(controller: NavController<*>) {
    controller.popLast()
}
