package com.yandex.passport.sloth.ui;

import Q1.T_2;

import com.yandex.passport.sloth.SlothActionHandler;

/**
 * Forwards requests to the interactor once it has been set, and until then only logs.
 */
public final class InteractorRequestHandler {
    public UiState interactor;

    /**
     * With no interactor the request is dropped, not queued, and at most a warning is logged.
     */
    public final void dispatch(T_2 t_2) {
        hc.C_2 unit;
        UiState uiState = this.interactor;
        // Assumes every interactor set here is a SlothActionHandler; any other UiState makes this
        // cast throw.
        if (uiState != null) {
            ((SlothActionHandler) uiState).controller.commandInterpreter.handle(t_2);
            unit = hc.C_2.a;
        } else {
            unit = null;
        }
        if (unit == null) {
            if (R4.a_2.a.isEnabled()) {
                R4.a_2.c(5, null, 8, "interactor is not ready");
            }
        }
    }
}
