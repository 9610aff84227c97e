/*
 * Marker type with no members; BouncerViewModel's wish flow carries this type.
 */
package com.yandex.passport.internal.ui.bouncer.model;

public interface BouncerAction {
}
