/*
 * A titled tray section holding its items, a hot flag, an optional count, a default expansion flag
 * and header actions.
 */
package app.tray

import app.tray.TrayAction as ActionRunner
import app.tray.TrayHeaderAction as ComposeLambda

data class TrayListSectionVO( val sectionTitle: String, val isHot: Boolean, val eventsCount: String?, val expandByDefault: Boolean, val allButtonHandle: ActionRunner?, val headerTap: ComposeLambda, val items: ArrayList<TrayListSectionItemVO> )
{
}
