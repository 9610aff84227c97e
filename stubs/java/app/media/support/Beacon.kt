// Stand-in for the beacon scanning library (not served): a beacon seen in a scan cycle.
package app.media.support

import java.io.Serializable

class Beacon(
    val identifiers: List<Identifier>,
    /** The signal strength averaged over the recent scans, in dBm. */
    val runningAverageRssi: Double,
    /** When the beacon was first and last seen in the scan cycle, in milliseconds. */
    val firstSeen: Long,
    val lastSeen: Long,
) : Serializable
