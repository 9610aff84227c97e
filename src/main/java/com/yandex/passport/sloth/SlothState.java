/*
 * Marker type shared by states such as Loading, Ready and Failure.
 */
package com.yandex.passport.sloth;

public interface SlothState {
}
