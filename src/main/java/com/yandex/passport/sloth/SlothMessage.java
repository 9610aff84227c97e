/*
 * Marker type for messages such as SlothIdle.
 */
package com.yandex.passport.sloth;

public interface SlothMessage {
}
