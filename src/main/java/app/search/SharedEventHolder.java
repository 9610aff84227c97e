package app.search;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class SharedEventHolder {

    /**
     * No replay and one buffered slot; when full the oldest event is dropped, so emitters never
     * suspend but a slow collector can miss events.
     */
    public final MutableSharedFlow mutableEvents = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    /**
     * Same object as mutableEvents, exposed under a second name.
     */
    public final MutableSharedFlow events = this.mutableEvents;

    /** Asks the search screen to focus its query field (the search tab tapped again). */
    public final void doFocusSearchField() {
        mutableEvents.tryEmit(kotlin.Unit.INSTANCE);
    }
}
