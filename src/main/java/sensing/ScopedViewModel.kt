/*
 * Holds a BeaconTracker in a ViewModel so it outlives its owner's configuration changes.
 */
package sensing

import androidx.lifecycle.ViewModel
import app.positioning.BeaconTracker

internal class ScopedViewModel(val scope: BeaconTracker) : ViewModel()
