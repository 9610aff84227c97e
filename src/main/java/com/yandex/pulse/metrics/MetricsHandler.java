/*
 * Handles messages for one of two owners, chosen by kind. With kind 0 the owner is the metrics
 * state, and any message writes the current state to its file. With any other kind the owner is
 * the network change detector, and the message's what value selects a broadcast or an explicit
 * refresh.
 */
package com.yandex.pulse.metrics;

import android.os.Message;

import com.google.protobuf.nano.MessageNano;

import java.io.File;

import messaging.MessageCallback;

public final class MetricsHandler implements MessageCallback {
    public final int kind;
    public final Object owner;

    public MetricsHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (kind) {
            case 0:
                MetricsState s = (MetricsState) owner;
                // The flag is cleared before serializing, so a later change schedules a new save.
                s.savePending = (false);

                final File outFile = s.file;
                byte[] bytes = MessageNano.toByteArray(s.data);
                // The state is serialized on this thread and written on the executor.
                s.executor.execute(new MetricsTask(0, outFile, bytes));
                break;

            default:
                NetworkChangeDetector source = (NetworkChangeDetector) owner;
                // Both cases do nothing once the detector is unregistered.
                switch (msg.what) {
                    case 0:
                        // A connectivity broadcast; the sticky one from registration is skipped.
                        if (source.registered) {
                            if (source.ignoreNextBroadcast) {
                                source.ignoreNextBroadcast = false;
                            } else {
                                source.updateConnectionType();
                            }
                        }
                        break;
                    case 1:
                        // An explicit refresh requested on registration.
                        if (source.registered) {
                            source.updateConnectionType();
                        }
                        break;
                }
        }
    }
}
