/*
 * Broadcast receiver that tracks the device's connection class and records changes in the metrics
 * controller's network state record. The constructor stores the ConnectivityManager, takes an
 * initial reading and builds a filter for the connectivity-change action. onReceive only posts
 * message 0 to a handler built around a MetricsHandler callback, so onReceive itself queries
 * nothing. notifyConnectionChange re-reads the connection class and, when it differs from the
 * stored one, updates the tracker's observed, lastType and changed fields.
 */
package com.yandex.pulse.metrics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.Keep;

import handler.MessageCallback;
import handler.MessageHandler;
import network.NetworkInfoSnapshot;

class NetworkChangeDetector extends BroadcastReceiver {
    public static final int CONNECTION_NONE;
    @Keep
    private final MessageCallback mHandlerCallback;
    public final MessageHandler handler;
    public final Context context;
    public final HistogramCallback observerHolder;
    public final ValueHolder connectivityHolder;
    public final boolean enabled;
    public final IntentFilter intentFilter;
    public boolean observing;
    public boolean receiverRegistered;
    public int connectionType;

    public NetworkChangeDetector(Context ctx, HistogramCallback holder) {
        super();
        mHandlerCallback = new MetricsHandler(1, this);
        handler = new MessageHandler(mHandlerCallback);
        // The real reading must come after connectivityHolder.value is assigned below.
        // getConnectionType reads that value and, without it, would throw internally and fall back
        // to 0.
        connectionType = CONNECTION_NONE;
        context = ctx;
        observerHolder = holder;
        ValueHolder valueHolder = new ValueHolder();
        connectivityHolder = valueHolder;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityHolder.value = manager;
        connectionType = getConnectionType();
        enabled = true;
        intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
    }

    static {
        CONNECTION_NONE = 0;
    }

    /**
     * Returns early when the class is unchanged. A reading of 6 only marks the tracker as observed
     * and leaves lastType alone, so the sequence 2, 6, 2 flags no change. A change is flagged only
     * when a non-6 class differs from lastType after an earlier observation; for example, lastType
     * 2 followed by a reading of 5 sets changed.
     */
    public final void notifyConnectionChange() {
        int any = getConnectionType();
        if (connectionType == any) {
            return;
        }
        connectionType = any;
        NetworkStateRecord tracker = ((MetricsController) observerHolder.owner).networkStateTracker;
        if (any == 6) {
            tracker.observed = true;
        } else {
            int last = tracker.lastType;
            if (any != last && last != 6 && tracker.observed) {
                tracker.changed = true;
            }
            tracker.observed = true;
            tracker.lastType = any;
        }
    }

    // Maps the active network's type and subtype to a connection class; 6 means no active network.
    public final int getConnectionType() {
        int value = 0;
        try {
            ConnectivityManager manager = (ConnectivityManager) connectivityHolder.value;
            NetworkInfo info = manager.getActiveNetworkInfo();
            NetworkInfoSnapshot snapshot;
            // A missing active network becomes a disconnected snapshot, which makes the method
            // return 6.
            if (info == null) {
                snapshot = new NetworkInfoSnapshot(false, -1, -1);
            } else {
                snapshot = new NetworkInfoSnapshot(true, info.getType(), info.getSubtype());
            }
            boolean connected = snapshot.connected;
            if (connected) {
                int type = snapshot.type;
                // Type 1 maps to 2, type 6 to 5, type 7 to 7 and type 9 to 1. Type 0 is split by
                // subtype below, and any other type leaves 0.
                if (type != 0) {
                    if (type == 1) {
                        value = 2;
                    } else if (type != 6) {
                        if (type != 7) {
                            if (type == 9) {
                                value = 1;
                            }
                        } else {
                            value = 7;
                        }
                    } else {
                        value = 5;
                    }
                } else {
                    int subtype = snapshot.subtype;
                    // Subtypes fall into classes 3, 4 and 5. For example, type 0 with subtype 13
                    // returns 5, the same class as type 6. Unlisted subtypes return 0.
                    switch (subtype) {
                        case 1:
                        case 2:
                        case 4:
                        case 7:
                        case 11:
                            value = 3;
                            break;
                        case 3:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 12:
                        case 14:
                        case 15:
                            value = 4;
                            break;
                        case 13:
                            value = 5;
                            break;
                        default:
                            break;
                    }
                }
                return value;
            } else {
                return 6;
            }
        } catch (Exception e) {
            // Any failure, such as a missing manager, reports CONNECTION_NONE, which equals 0 just
            // like an unmapped type.
            return CONNECTION_NONE;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only posts message 0; the connection is read wherever the handler processes that
        // message.
        this.handler.sendEmptyMessage(0);
    }
}
