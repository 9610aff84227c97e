package com.yandex.passport.internal.ui.sloth.almevo;

/**
 * Fixed identity states: INITIAL, LOADING and FINISHED. They have no fields, so only reference
 * identity tells them apart.
 */
public final class AlmeVoState implements AlmeVoStateMarker {

    public static final AlmeVoState INITIAL = new AlmeVoState();

    public static final AlmeVoState LOADING = new AlmeVoState();

    public static final AlmeVoState FINISHED = new AlmeVoState();
}
