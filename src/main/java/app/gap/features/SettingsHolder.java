/*
 * Holds one AuthSessionManager, set once at construction, in the field settings.
 */
package app.gap.features;

import app.coroutine.AuthSessionManager;

public final class SettingsHolder {
	public final AuthSessionManager settings;

	public SettingsHolder(AuthSessionManager settings) {
		this.settings = settings;
	}
}
