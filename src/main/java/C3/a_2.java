package C3;

import android.app.Activity;

/**
 * The runnables of several classes under one decompiled name, told apart by kind. Kind 28, the
 * social browser's close, is the only one the build builds.
 */
public final class a_2 implements Runnable {
    private final Object target;

    public a_2(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        // The social browser stayed on screen a whole turn after resuming, so the browser came back
        // with no redirect: it closes with no result, which its caller reads as cancelled.
        ((Activity) target).finish();
    }
}
