/*
 * Handles pointer input on each invocation. It builds a UiEvent from the shared scope, pressed
 * state and gesture helper, wraps the offset state in an N0_2, and runs an f1_2 block over the
 * pointer through Sd.E_2.l with the caller's continuation.
 */
package app.ui;

import K.f1_2;
import K.N0_2;
import K.N_2;
import K.t0_2;
import K.w1_2;

import M.k;

import M0.u_2;

import Sd.CoroutineScope;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import h0.W_2;

import app.unsigned.Unit;

import lc.Continuation;

import mc.CoroutineSingletons;

public final class PointerHandler implements PointerInputEventHandler {
    public final CoroutineScope scope;
    public final W_2 pressed;
    public final k gestureHelper;
    public final W_2 offset;

    public PointerHandler(CoroutineScope scope, W_2 pressed, k gestureHelper, W_2 offset) {
        this.scope = scope;
        this.pressed = pressed;
        this.gestureHelper = gestureHelper;
        this.offset = offset;
    }

    @Override
    public final Object invoke(u_2 pointer, Continuation continuation) {
        UiEvent event = new UiEvent(scope, pressed, gestureHelper, null);
        N0_2 offsetHandler = new N0_2(offset, 4);
        N_2 handler = w1_2.a;
        t0_2 pointerContext = new t0_2(pointer);
        Object outcome = Sd.E_2.l(new f1_2(pointer, event, offsetHandler, pointerContext, null), continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.a;
        // Any outcome other than the COROUTINE_SUSPENDED marker becomes Unit. The marker itself is
        // returned as is, so the caller suspends until the block resumes it.
        if (outcome != suspended) {
            outcome = unit;
        }
        if (outcome == suspended) {
            return outcome;
        }
        return unit;
    }
}
