/*
 * Wraps an Android ClipboardManager passed in at construction and exposes it through one final
 * public field.
 */
package com.yandex.passport.internal.clipboard;

import android.content.ClipboardManager;

public final class ClipboardManagerHolder {

    public final ClipboardManager clipboardManager;

    public ClipboardManagerHolder(ClipboardManager clipboardManager) {
        this.clipboardManager = clipboardManager;
    }
}
