/*
 * Plain class rather than a data class, so groups compare by identity.
 */
package listitems

import app.debugmenu.LaunchAction

class ExpandableGroup(val name: String, val expanded: Boolean, val header: LaunchAction?, val selectable: Boolean, val children: ArrayList<Any?>?) : ListItem
