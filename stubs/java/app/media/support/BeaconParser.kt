// Stand-in for the beacon scanning library (not served): the layout that advertisements are parsed
// with (which bytes must match, where the identifiers and the power byte are).
package app.media.support

class BeaconParser {
    var layout: String? = null

    fun setBeaconLayout(layout: String): BeaconParser {
        this.layout = layout
        return this
    }
}
