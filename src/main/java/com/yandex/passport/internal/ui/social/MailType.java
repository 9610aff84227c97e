/*
 * Base type holding one string key, fixed at construction.
 */
package com.yandex.passport.internal.ui.social;

public abstract class MailType {
    public final String key;

    public MailType(String key) {
        this.key = key;
    }
}
