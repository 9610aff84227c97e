// Stand-in for the beacon scanning library (not served): what a monitoring intent carries, whether
// the device is inside the region.
package app.media.support

class MonitoringData(val inside: Boolean, val region: Region?)
