/*
 * Zero-argument lambda keyed by switchId: 0 sends ReleaseEvent.instance to the owner's events
 * channel when one exists; other ids return whether the owner is inactive.
 */
package app.challenge

import kotlin.jvm.internal.Lambda

public final class ComposeLambda0(
    @JvmField val owner: PointerEventSource,
    @JvmField val switchId: Int
) : Lambda<Any?>(0), Function0<Any?> {
    public override fun invoke(): Any? {
        return when (switchId) {
            0 -> {
                val r = owner.events
                r?.trySend(ReleaseEvent.instance)
                Unit
            }
            else -> !owner.isActive()
        }
    }
}
