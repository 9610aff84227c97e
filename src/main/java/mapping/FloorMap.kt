package mapping

import app.positioning.Pt
import app.positioning.Site

/**
 * A floor's beacon sites and the outlines of its rooms, each outline closed (last point = first).
 * The outlines come from a raw list: each is read as a list of [Pt].
 */
class FloorMap(val sites: List<Site>, outlines: List<*>) {
    @Suppress("UNCHECKED_CAST")
    val outlines: List<List<Pt>> = outlines as List<List<Pt>>
}
