/*
 * Hands a ComponentParams to ActionBase, whose value field MetricsReportBuilder later casts back
 * to ComponentParams.
 */
package com.yandex.pulse.metrics;

import app.ui.callbacks.ActionBase;

import com.yandex.pulse.ComponentParams;

public final class AppParams extends ActionBase {
    
	public AppParams(final ComponentParams clientId) {
		super(clientId);
	}
}
