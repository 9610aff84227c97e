package app.challenge

import unit.Velocity

// Flings with the component along the orientation only; the mask keeps that component and zeroes the other.
suspend fun ScrollNode.scrollFling(velocity: Long) {
    val d = this.scrollLogic
    // The last argument picks which component stays: 1 keeps x for horizontal, 2 keeps y for
    // vertical.
    val axisVelocity = Velocity.copy(
        velocity,
        0.0f,
        0.0f,
        if (d.orientation == Orientation.Horizontal) 1 else 2
    )
    val scrollJob = FlingJob(d, null)
    val m = d.flingHandler
    if (m != null) {
        val p = d.scrollableState
        // The fling handler only sees the fling when the content can move in some direction;
        // otherwise the fling job runs directly.
        if (p.canScrollForward() || p.canScrollBackward()) {
            m.dispatchFling(axisVelocity, scrollJob)
        } else {
            scrollJob(axisVelocity)
        }
    } else {
        scrollJob(axisVelocity)
    }
}
