/*
 * Marker type for one-off effects such as Dismiss.
 */
package com.yandex.passport.sloth;

public interface SlothEffect {
}
