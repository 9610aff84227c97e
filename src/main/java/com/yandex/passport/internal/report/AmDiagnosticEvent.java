/*
 * Defines the shared am_diagnostic event, which is built with a null parent, so it has none.
 */
package com.yandex.passport.internal.report;


public final class AmDiagnosticEvent extends Event {
    public static final AmDiagnosticEvent INSTANCE = new AmDiagnosticEvent(null, "am_diagnostic");


    public AmDiagnosticEvent(Event parent, String name) {
        super(parent, name);
    }
}
