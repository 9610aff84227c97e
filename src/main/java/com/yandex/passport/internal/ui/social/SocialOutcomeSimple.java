/*
 * Two singleton outcomes, PRIMARY and SECONDARY, which hold no state and differ only by reference.
 */
package com.yandex.passport.internal.ui.social;

public final class SocialOutcomeSimple extends SocialOutcome {
    public static final SocialOutcomeSimple PRIMARY = new SocialOutcomeSimple();
    public static final SocialOutcomeSimple SECONDARY = new SocialOutcomeSimple();
}
