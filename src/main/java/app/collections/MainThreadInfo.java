/*
 * Caches the main looper thread's id once, at class initialization; any exception while reading it
 * stores -1 instead.
 */
package app.collections;

import android.os.Looper;

public abstract class MainThreadInfo {
    public static final long mainThreadId = getMainThreadId();

    private static long getMainThreadId() {
        try {
            return Looper.getMainLooper().getThread().getId();
        } catch (Exception unused) {
            return -1;
        }
    }
}
