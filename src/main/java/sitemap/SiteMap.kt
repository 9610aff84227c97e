package sitemap

import app.positioning.GridPoint
import app.positioning.SiteSample

/**
 * The floor map as the positioning library's wrapper takes it, of another version than
 * mapping.FloorMap: the rooms' polygons and the beacons by their radio identifiers.
 */
class SiteMap(val polygons: List<List<GridPoint>>, val beacons: List<SiteSample>)
