package app.navigation

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import app.webview.BottomSheetArgs

class EventBus {

    /**
     * Each channel is unlimited and read through receiveAsFlow, so each event goes to exactly one
     * collector and is kept until collected.
     */
    val resultChannel = Channel<String>(Channel.UNLIMITED)
    val resultFlow = resultChannel.receiveAsFlow()

    private val navigationChannel =
        Channel<Navigation>(Channel.UNLIMITED)
    val navigationFlow = navigationChannel.receiveAsFlow()

    val screenChannel = Channel<String>(Channel.UNLIMITED)
    val screenFlow = screenChannel.receiveAsFlow()

    private val stateChannel = Channel<OpenedScreensEvent>(Channel.UNLIMITED)
    val stateFlow = stateChannel.receiveAsFlow()

    private val eventChannel = Channel<EventBusEvent>(Channel.UNLIMITED)
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Holds at most one undelivered value; a newer emit replaces it, so tryEmit never suspends or
     * fails.
     */
    val dropOldestFlow = MutableSharedFlow<Any>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val sharedFlow: SharedFlow<Any> = dropOldestFlow
    /** Asks the main screen to close what lies over the tabs before a link opens a tab. */
    val tabRequests: MutableSharedFlow<Any> get() = dropOldestFlow

    private val deeplinkChannel = Channel<BottomSheetArgs>(capacity = Channel.UNLIMITED)
    val deeplinkFlow = deeplinkChannel.receiveAsFlow()

    /**
     * Channel is unlimited, so trySend does not drop the request while the channel is open.
     */
    /** Requests the activity carries out: pin the calendar widget, ask for the push permission, open the app's notification settings. */
    val installWidgetRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val pushPermissionRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Asks the open web sheet to close (WebServiceScreen merges it with its own close requests). */
    val closeEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Opens url in the web bottom sheet (the name the screens call it by). */
    fun openUrl(url: String, claim: Boolean) = emitDeeplinkUrl(url, claim)

    fun emitDeeplinkUrl(url: String, claim: Boolean) {
        deeplinkChannel.trySend(
            BottomSheetArgs(
                url,
                claim
            )
        )
    }

}
