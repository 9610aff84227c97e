/*
 * Pointer input handler that picks one of two ways to run block, chosen by kind. Kind 0 runs block
 * through O0_2.d with a RunWithResultCoroutine. Any other kind wraps block in J_2 and passes that
 * to M0 on the scope cast to I_2.
 */
package app.contextmenu;

import K.O0_2;

import M0.I_2;
import M0.u_2;

import a0.J_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import hc.Unit;

import lc.Continuation;

import mc.CoroutineSingletons;

import wc.k;

public final class PointerHandler implements PointerInputEventHandler {
    public final int kind;

    public PointerHandler(int kind, k block) {

        this.kind = kind;
        this.block = block;

    }

    public final k block;

    @Override
    public final Object invoke(u_2 scope, Continuation completion) {
        switch (kind) {
            case 0:
                {
                    Object outcome = O0_2.d(scope, new RunWithResultCoroutine(null, block), completion);
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    Object unit = Unit.INSTANCE;
                    // Any outcome other than the suspension marker becomes Unit, so callers see
                    // only COROUTINE_SUSPENDED or Unit.
                    if (outcome != suspended) {
                        outcome = unit;
                    }
                    return outcome == suspended ? outcome : unit;
                }
            default:
                {
                    J_2 handler = new J_2(null, block);
                    // Every non-zero kind casts the scope to I_2; a scope of another type throws
                    // ClassCastException here.
                    Object outcome = ((I_2) scope).M0(handler, completion);
                    return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
        }
    }
}
