/*
 * Marker interface with no methods; RetryEvent implements it.
 */
package com.yandex.passport.sloth.ui;

public interface Event2 {
}
