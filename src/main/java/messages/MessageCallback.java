package messages;

import android.os.Message;

/** Receives the messages of a {@link CallbackHandler}. */
public interface MessageCallback {
    void handleMessage(Message msg);
}
