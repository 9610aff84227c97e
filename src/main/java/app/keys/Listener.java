package app.keys;

import app.services3.ServiceVO;

/**
 * Receives service info events and exposes the current mutable item list.
 */
public interface Listener {
    /**
     * Called with each new service info.
     */
    void onEvent(ServiceVO info2);

    // The state (a StateFlow of the services) is a Kotlin property of the implementing view model;
    // Kotlin cannot implement a Java getter with a property, so it is not declared here.
}
