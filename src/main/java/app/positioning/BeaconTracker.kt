/*
 * Holds the state shared by one positioning session: its sources, native library, office map and
 * the flows the other classes read. The actions feed data through it, OverlayRenderer draws from
 * it and ResetTask tears it down.
 */
package app.positioning

import app.scope.AppScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.newSingleThreadContext
import mapping.FloorMap as OfficeMap
import ranging.RangingClient
import ru.yandex.team.app.clean.beacons.JvmNativePositioningLibrary
import sensing.SensorHolder

internal class BeaconTracker(
    val client: RangingClient,
    val positionSource: SensorHolder,
    val headingSource: SensorHolder,
    val nativeLibrary: JvmNativePositioningLibrary,

    val sink: AppScope,
    officeMap: OfficeMap
) {

    val officeMap: OfficeMap = officeMap
    var started = false
    var job: Job? = null
    val appState: MutableStateFlow<AppState?> = MutableStateFlow(null)
    val renderState: MutableStateFlow<RenderModel>
    val beaconList = mutableListOf<GridPoint>()
    val executor: ExecutorCoroutineDispatcher
    val northHistory = DoubleArray(3001)

    init {
        // The first render model labels every map site by its id, unhighlighted, with no from or
        // to point and no beacons.
        renderState = MutableStateFlow(RenderModel(
            from = null,
            to = null,
            labels = officeMap.sites.map {
                MapLabel(it.x, it.y, it.id.toString(), false)
            },
            beacons = emptyList()
        ))
        // ResetTask closes this dispatcher, and because it is a val it cannot be replaced
        // afterwards.
        executor = newSingleThreadContext("positioning")
    }

}
