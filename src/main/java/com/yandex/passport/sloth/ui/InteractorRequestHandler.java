/*
 * Forwards a TrackSpec to the reporter of the current interactor's controller, or logs that the
 * interactor is not ready while none is set.
 */
package com.yandex.passport.sloth.ui;

import app.logging.PassportLog;

import specs.TrackSpec;

import com.yandex.passport.sloth.SlothActionHandler;

public final class InteractorRequestHandler {
    /**
     * Null until assigned from outside; once set it must be a SlothActionHandler, since dispatch
     * casts it.
     */
    public UiState interactor;

    public final void dispatch(TrackSpec t_2) {
        kotlin.Unit unit;
        UiState uiState = this.interactor;
        if (uiState != null) {
            ((SlothActionHandler) uiState).getController().getReporter().report(t_2);
            unit = kotlin.Unit.INSTANCE;
        } else {
            unit = null;
        }
        // unit stays null only when interactor was null, so the message is logged in exactly that
        // case, and only if the logger is enabled.
        if (unit == null) {
            if (PassportLog.logger.isEnabled()) {
                PassportLog.log(5, null, 8, "interactor is not ready");
            }
        }
    }
}
