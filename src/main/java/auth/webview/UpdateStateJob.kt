/*
 * Sends a visibility event for the screen's service. On the testing ground it always sends one.
 * Otherwise it stops when no service matches the screen, and sets isPageLoading only while it is
 * still null, to true for a service outside ALLOWED_SERVICES. It then sends an event only when
 * isVisible is exactly true.
 */
package auth.webview

import app.events.VisibilityEvent
import app.services.visibility.ScreenVisibility

suspend fun WebViewViewModel.updateState() {
    if (useTestingGround) {
        // Always report the service as visible
        sendEvent(
            VisibilityEvent(
                visibilityMapper.toVisibility(ScreenVisibility.VISIBLE)
            )
        )
    } else {
        val thisServiceInfo = findServiceForScreen() ?: return

        isPageLoading.compareAndSet(
            expect = null,
            update = thisServiceInfo.serviceId !in ALLOWED_SERVICES,
        )

        // Visible by default when no visibility is given
        if (thisServiceInfo.isVisible == true) {
            val visibility = thisServiceInfo.visibility ?: ScreenVisibility.VISIBLE
            sendEvent(
                VisibilityEvent(
                    visibilityMapper.toVisibility(visibility)
                )
            )
        }
    }
}
