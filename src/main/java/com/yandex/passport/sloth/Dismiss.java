/*
 * Stateless effect with one shared instance, compared by identity.
 */
package com.yandex.passport.sloth;

public final class Dismiss implements SlothEffect {

    public static final Dismiss instance = new Dismiss();
}
