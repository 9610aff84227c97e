/*
 * Defines three effect values, Loading, Success and Failure, each created once in the static
 * block.
 */
package com.yandex.passport.internal.ui.challenge.delete;

public final class DeleteForeverEffect extends K0.c_2 {
    public static final DeleteForeverEffect Failure;
    public static final DeleteForeverEffect Loading;
    public static final DeleteForeverEffect Success;

    static {
        // Each constant gets its own instance with no fields, so the three values can only be told
        // apart by reference, not by content.
        DeleteForeverEffect deleteForeverEffect = new DeleteForeverEffect();
        Loading = deleteForeverEffect;
        DeleteForeverEffect deleteForeverEffect2 = new DeleteForeverEffect();
        Success = deleteForeverEffect2;
        DeleteForeverEffect deleteForeverEffect3 = new DeleteForeverEffect();
        Failure = deleteForeverEffect3;
    }
}
