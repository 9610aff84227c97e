package app.bouncer.filter

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.mapLatest

// Loads the holder's request on every change and feeds each result back into it.
@OptIn(ExperimentalCoroutinesApi::class)
internal class CollectorLauncher(val viewModel: RoundaboutWidgetHolder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // mapLatest cancels a load still in progress when the snapshot value changes. Only the
        // newest request's result reaches the holder.
        snapshotFlow(PainterCallback(1, viewModel))
            .mapLatest(PainterLoader(viewModel))
            .collect(StateCollector(0, viewModel))
    }
}
