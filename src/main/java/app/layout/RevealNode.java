/*
 * Node that records when it has been placed and runs LayoutCoroutine through r. U sets placed when
 * coordinates arrive. childRect gives a rect only when the node's n flag and placed are both true
 * and the supplied coordinator's T0().n holds. r builds a K.h_2 parent provider from this node,
 * the coordinator and the rect provider, then hands all of them to the coroutine.
 */
package app.layout;

import K.k;

import Q0.t_2;

import S0.k0_2;
import S0.y_2;

import Sd.E_2;

import hc.C_2;

import t0.p_2;

public final class RevealNode extends p_2 implements X0.a_2, y_2 {
    public k target;
    public boolean placed;

    // Returns the provided rect mapped into this node's coordinates, or null when the node is not attached and placed
    public static final z0.f_2 childRect(RevealNode node, k0_2 coordinator, H.g_2 rectProvider) {
        boolean attached = node.n;
        z0.f_2 rect = null;
        if (attached && node.placed) {
            // own is looked up first, and its transform relative to the coordinator is what maps
            // the provided rect.
            k0_2 own = S0.f_2.w(node);
            // A coordinator whose T0().n is false is dropped, which leaves the result null.
            if (!coordinator.T0().n) {
                coordinator = null;
            }
            if (coordinator != null) {
                z0.f_2 provided = (z0.f_2) rectProvider.invoke();
                // A null rect from the provider also yields null.
                if (provided != null) {
                    rect = provided.i(own.N(coordinator, false).d());
                }
            }
        }
        return rect;
    }

    @Override
    public final boolean B0() {
        return false;
    }

    @Override
    public final void U(t_2 coordinates) {
        // Nothing in this class clears placed, so after the first call childRect depends only on
        // the other checks.
        this.placed = true;
    }

    public final Object r(k0_2 coordinator, H.g_2 rectProvider, nc.c_2 continuation) {
        K.h_2 parentProvider = new K.h_2(this, coordinator, rectProvider, 2);
        Object objL = E_2.l(new LayoutCoroutine(this, coordinator, rectProvider, parentProvider, null), continuation);
        // If E_2.l suspends, the suspension marker goes back to the caller unchanged; otherwise r
        // completes with C_2.a.
        if (objL == mc.a_2.COROUTINE_SUSPENDED) {
            return objL;
        }
        return C_2.a;
    }
}
