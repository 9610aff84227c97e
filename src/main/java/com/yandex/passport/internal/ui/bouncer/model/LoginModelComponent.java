/*
 * Gives access to the BouncerStore that BouncerViewModel wires into its flows.
 */
package com.yandex.passport.internal.ui.bouncer.model;

public interface LoginModelComponent {
    BouncerStore getModel();
}
