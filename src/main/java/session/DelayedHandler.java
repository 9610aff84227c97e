package session;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Runs its callback on the main thread when a message it was sent comes due. */
public final class DelayedHandler extends Handler {
    private final app.callback.Callback callback;

    public DelayedHandler(app.callback.Callback callback) {
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        callback.run();
    }
}
