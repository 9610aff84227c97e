package C4;

import android.content.res.Resources;

/**
 * Density-independent sizes in pixels of the device's display.
 */
public final class c_2 {
    private c_2() {
    }

    /** The given dp in pixels, rounded. */
    public static int a(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
