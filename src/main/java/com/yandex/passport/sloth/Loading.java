/*
 * Stateless state with one shared instance, compared by identity.
 */
package com.yandex.passport.sloth;

public final class Loading implements SlothState {

    public static final Loading loadingInstance = new Loading();
}
