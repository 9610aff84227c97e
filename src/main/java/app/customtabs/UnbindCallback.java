/*
 * Once its session arrives, this connection makes one call on the session's proxy and then unbinds
 * itself from the context given to its constructor. It therefore serves a single connection.
 */
package app.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

import app.core4.d_2;

public final class UnbindCallback extends CustomTabsConnection {
    public final Context serviceContext;

    public UnbindCallback(Context context) {
        this.serviceContext = context;
    }

    @Override // app.customtabs.CustomTabsConnection
    public void onSessionReady(d_2 session) {
        // A RemoteException is ignored, so the unbind below still runs.
        try {
            ((b.a_2) (b.c_2) session.a).U();
        } catch (RemoteException unused) {
        }
        this.serviceContext.unbindService(this);
    }

    @Override // android.content.ServiceConnection
    public void onServiceDisconnected(ComponentName name) {
    }
}
