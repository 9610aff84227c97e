package com.yandex.passport.internal.ui.sloth.almevo;

/**
 * Fixed identity states: INITIAL, LOADING and FINISHED, and the screen's results that carry no
 * data (AutoLoginContract case 10: CHOOSE_ACCOUNT for code 666, RESULT_17121). They have no
 * fields, so only reference identity tells them apart.
 */
public final class AlmeVoState implements AlmeVoStateMarker {

    public static final AlmeVoState INITIAL = new AlmeVoState();

    public static final AlmeVoState LOADING = new AlmeVoState();

    public static final AlmeVoState FINISHED = new AlmeVoState();

    public static final AlmeVoState CHOOSE_ACCOUNT = new AlmeVoState();

    public static final AlmeVoState RESULT_17121 = new AlmeVoState();
}
