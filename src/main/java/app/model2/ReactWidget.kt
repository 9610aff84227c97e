/*
 * Holds one widget's position, component name, content and hidden flag.
 */
package app.model2

class ReactWidget(
    val position: Int,
    val reactComponent: String,
    val content: String,
    val hidden: Boolean
)
