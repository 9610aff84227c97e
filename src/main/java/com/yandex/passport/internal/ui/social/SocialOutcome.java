/*
 * Empty abstract base for outcome values, with no members or behaviour.
 */
package com.yandex.passport.internal.ui.social;

public abstract class SocialOutcome {
}
