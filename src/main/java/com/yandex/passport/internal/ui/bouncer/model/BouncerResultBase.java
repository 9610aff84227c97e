/*
 * Empty abstract base class with no members or constructor logic.
 */
package com.yandex.passport.internal.ui.bouncer.model;

public abstract class BouncerResultBase {
}
