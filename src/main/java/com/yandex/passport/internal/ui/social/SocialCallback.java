/*
 * Empty marker interface that declares no methods for implementers.
 */
package com.yandex.passport.internal.ui.social;

public interface SocialCallback {
}
