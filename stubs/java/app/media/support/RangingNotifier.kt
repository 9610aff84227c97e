// Stand-in for the beacon scanning library (not served): the notifier that the manager binds its
// scanning service with for ranging.
package app.media.support

class RangingNotifier(val beaconManager: BeaconManager)
