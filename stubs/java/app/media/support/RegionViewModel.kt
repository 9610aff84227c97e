// Stand-in for the beacon scanning library (not served): the live state of one region, the beacons
// last ranged in it and whether the device is inside (1) or outside (0).
package app.media.support

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RegionViewModel : ViewModel() {
    val beaconsData: Lazy<MutableLiveData<Collection<Beacon>>> = lazy { MutableLiveData() }
    val stateData: Lazy<MutableLiveData<Int>> = lazy { MutableLiveData() }
}
