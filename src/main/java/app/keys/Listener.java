package app.keys;

import app.services3.ServiceInfo2;
import app.snapshot.MutableItemList;

/**
 * Receives service info events and exposes the current mutable item list.
 */
public interface Listener {
    /**
     * Called with each new service info.
     */
    void onEvent(ServiceInfo2 info2);

    MutableItemList getState();
}
