/*
 * Pairs a name with a ComponentParams held by ActionBase; MetricsReportBuilder turns each entry,
 * with its inherited samples, into one ReportEntry of the log request.
 */
package com.yandex.pulse.metrics;

import app.ui.callbacks.ActionBase;

import com.yandex.pulse.ComponentParams;

public final class ComponentEntry extends ActionBase {
	
	public final String name;

	public ComponentEntry(final String argName, final ComponentParams clientId) {
		super(clientId);
		this.name = argName;
	}
}
