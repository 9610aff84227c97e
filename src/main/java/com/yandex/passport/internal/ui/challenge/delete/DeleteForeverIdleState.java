/*
 * Holds four state values, Idle, Loading, Success and Failure, all instances of this one class
 * despite its name. Each is created once in the static block.
 */
package com.yandex.passport.internal.ui.challenge.delete;

public final class DeleteForeverIdleState implements DeleteForeverState {
    public static final DeleteForeverIdleState Failure;
    public static final DeleteForeverIdleState Idle;
    public static final DeleteForeverIdleState Loading;
    public static final DeleteForeverIdleState Success;

    static {
        // Every constant is a distinct object with no fields, so code that checks the state must
        // compare references.
        DeleteForeverIdleState deleteForeverIdleState = new DeleteForeverIdleState();
        Idle = deleteForeverIdleState;
        DeleteForeverIdleState deleteForeverIdleState2 = new DeleteForeverIdleState();
        Loading = deleteForeverIdleState2;
        DeleteForeverIdleState deleteForeverIdleState3 = new DeleteForeverIdleState();
        Success = deleteForeverIdleState3;
        DeleteForeverIdleState deleteForeverIdleState4 = new DeleteForeverIdleState();
        Failure = deleteForeverIdleState4;
    }
}
