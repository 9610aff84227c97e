/*
 * Lists the two origins an event can be attributed to.
 */
package app.events2;

public enum EventOrigin {
    MAIN("main"),
    WEB_SERVICE_KEY("web_service_(key)");

    EventOrigin(String str) {
    }
}
