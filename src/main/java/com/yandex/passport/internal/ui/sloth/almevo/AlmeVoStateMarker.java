/*
 * An empty marker type that AlmeVoState implements, so that all screen states share one type.
 */
package com.yandex.passport.internal.ui.sloth.almevo;

public interface AlmeVoStateMarker {
}
