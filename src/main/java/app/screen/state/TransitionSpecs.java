/*
 * contentTransform pairs an enter value and an exit value, both built from H.f_2.q(0, 0, null, 7)
 * specs. The exit also wraps the scale spec used for outgoing content.
 */
package app.screen.state;

import G.E_2;
import G.S_2;
import G.X_2;
import G.Y_2;
import G.Z_2;
import G.m0_2;

import H.z0_2;

public final class TransitionSpecs {
    /**
     * The shared instance uses kind 0. kind is stored but never read, because contentTransform is
     * static.
     */
    public static final TransitionSpecs DEFAULT = new TransitionSpecs(0);
    public final int kind;

    public TransitionSpecs(int i) {
        this.kind = i;
    }

    public static E_2 contentTransform() {
        X_2 enter = S_2.b(H.f_2.q(0, 0, null, 7), 2);
        z0_2 spec = H.f_2.q(0, 0, null, 7);
        // slight scale to 0.99 on the outgoing content
        Y_2 exit = new Y_2(new m0_2(new Z_2(0.99f, spec), null, null, null, false, null, 62));
        int animationValue = androidx.compose.animation.a_2.b;
        return new E_2(enter, exit);
    }
}
