/*
 * Thin WeakReference subclass whose constructor only passes the referent up.
 */
package app.collections;

import java.lang.ref.WeakReference;

public final class WeakRef extends WeakReference {
    public WeakRef(Object obj) {
        super(obj);
    }
}
