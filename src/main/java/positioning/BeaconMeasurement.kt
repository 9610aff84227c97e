package positioning

/** One beacon's signal as the positioning library takes it: the beacon's minor id, its RSSI and when it was seen. */
data class BeaconMeasurement(val beaconId: Int, val rssi: Double, val timestamp: Long)
