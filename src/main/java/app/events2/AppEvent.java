/*
 * Lists six tracked app events, each holding in label the text given at its declaration, with
 * "(key)" kept literally.
 */
package app.events2;

public enum AppEvent {
    APP_START("appStart"),
    APP_START_TO_FULL_LOAD("appStartToFullLoad"),
    SERVICE_KEY_INIT("service_(key)_init"),
    SERVICE_KEY_LOAD_WITHOUT_COOKIES("service_(key)_load_without_cookies"),
    SERVICE_KEY_LOAD_WITH_COOKIES("service_(key)_load_with_cookies"),
    SEARCH("search");
    
    public final String label;

    AppEvent(String str) {
        this.label = str;
    }
}
