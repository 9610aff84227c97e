package com.yandex.passport.internal.report;

import app.ui.callbacks.ActionBase;

/**
 * Root of the diagnostic events; a null parent means it has no parent event.
 */
public final class AmDiagnosticEvent extends ActionBase {
    public static final AmDiagnosticEvent INSTANCE = new AmDiagnosticEvent(null, "am_diagnostic");


    public AmDiagnosticEvent(ActionBase parent, String name) {
        super(parent, name);
    }
}
