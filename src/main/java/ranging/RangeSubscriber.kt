package ranging

import kotlinx.coroutines.channels.SendChannel
import positioning.BeaconMeasurement

/** The range notifier that beacon ranging registers: each ranging's measurements go to [callback]. */
class RangeSubscriber(val callback: SendChannel<List<BeaconMeasurement>>)
