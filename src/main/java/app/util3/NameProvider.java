/*
 * Yields a name for a given Context; EMPTY re-exports Empty's shared instance.
 */
package app.util3;

import android.content.Context;

public interface NameProvider {
    Empty EMPTY = Empty.INSTANCE;

    String getName(Context context);
}
