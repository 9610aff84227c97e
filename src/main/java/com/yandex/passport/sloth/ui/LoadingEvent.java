/*
 * Two distinct UiEvent singletons, loading and complete, built once at class load; they carry no
 * data and compare by identity.
 */
package com.yandex.passport.sloth.ui;

public final class LoadingEvent implements UiEvent {
    public static final LoadingEvent complete;
    public static final LoadingEvent loading;

    static {
        LoadingEvent loadingEvent = new LoadingEvent();
        loading = loadingEvent;
        LoadingEvent loadingEvent2 = new LoadingEvent();
        complete = loadingEvent2;
    }
}
