package app.positioning

/**
 * One beacon as the positioning library's wrapper hands it on (another version of the sites): its
 * id, its radio identifiers (major, minor, uuid), its transmit power and its reference RSSI.
 */
class SiteSample(
    val id: Int,
    val major: Int,
    val minor: Int,
    val uuid: String,
    val txPower: Int,
    val rssi: Double,
)
