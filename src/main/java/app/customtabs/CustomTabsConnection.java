/*
 * Turns a bound service's binder into a session object and hands it to the subclass through
 * onSessionReady. The context field must be set before the system calls onServiceConnected, or the
 * callback throws. A null binder is passed on as a null proxy.
 */
package app.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.core4.d_2;

public abstract class CustomTabsConnection implements ServiceConnection {
    public Context context;

    public abstract void onSessionReady(d_2 client);

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        b.c_2 proxy;
        // This check runs first, so no session is built without a context, even when the binder is
        // null.
        if (this.context == null) {
            throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
        }
        int i = b.b_2.a;
        if (iBinder == null) {
            proxy = null;
        } else {
            // A binder from the same process may return its local object, which is then used as
            // is. A remote binder is wrapped in a new proxy that holds it.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            if (queryLocalInterface != null && (queryLocalInterface instanceof b.c_2)) {
                proxy = (b.c_2) queryLocalInterface;
            } else {
                b.a_2 proxy2 = new b.a_2();
                proxy2.a = iBinder;
                proxy = proxy2;
            }
        }
        onSessionReady(new d_2(proxy, componentName));
    }
}
