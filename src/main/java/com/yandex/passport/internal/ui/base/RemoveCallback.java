package com.yandex.passport.internal.ui.base;

/** A one-shot callback of a screen, kept in BaseActivity.listeners until it has run. */
public interface RemoveCallback {
    void handle();
}
