/*
 * Builds and sends a profile request each time it is invoked, combining a fixed config and base
 * query with the current session's user profile and the current settings.
 */
package app.types;

import app.api.ApiHolder;
import app.profile.ProfileSource;
import app.profile.UserProfile;
import app.remote.ProfileApi;
import app.session.ProfileConfig;
import app.session.ProfileSession;
import app.settings.SettingsProvider;
import kotlin.jvm.functions.Function0;

public final class ProfileLoader implements Function0 {

    public final ApiHolder apiHolder;

    public final ProfileConfig config;

    public final ProfileQuery query;

    public final ProfileSource source;

    public final SettingsProvider settingsProvider;

    public ProfileLoader(ApiHolder apiHolder, ProfileConfig profileConfig, ProfileQuery profileQuery, ProfileSource profileSource, SettingsProvider settingsProvider) {
        this.apiHolder = apiHolder;
        this.config = profileConfig;
        this.query = profileQuery;
        this.source = profileSource;
        this.settingsProvider = settingsProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ProfileApi api = (ProfileApi) this.apiHolder.api;
        ProfileSession session = this.source.getSession();
        // With no session, the user profile is null and is passed on as null.
        UserProfile userProfile = session != null ? session.getUserProfile() : null;
        // The query gets two withDefaults passes, the first supplying the user profile and the
        // second the current settings, before fetch sends it together with config.
        return api.fetch(this.config, ProfileQuery.withDefaults(ProfileQuery.withDefaults(this.query, null, false, null, userProfile, 31), null, this.settingsProvider.getSettings(), null, null, 59));
    }
}
