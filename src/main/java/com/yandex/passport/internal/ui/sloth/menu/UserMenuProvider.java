package com.yandex.passport.internal.ui.sloth.menu;

import checks.ContextChecks;
import com.yandex.passport.common.properties.PropertyBag;
import com.yandex.passport.internal.properties.ProgressProperties;
import com.yandex.passport.internal.properties.SocialProperties;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.data.UserMenu;
import converters.SlothConversions;
import inject.Provider;

/**
 * The variant picks the binding. 0 gives the activity and 1 gives the progress properties, both
 * null-checked. Any other variant builds new SlothParams.
 */
public final class UserMenuProvider implements Provider {

    public final int variant;

    public final UserMenuDependencies dependencies;

    public UserMenuProvider(UserMenuDependencies userMenuDependencies, int i) {
        this.variant = i;
        this.dependencies = userMenuDependencies;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                UserMenuActivity userMenuActivity = this.dependencies.activity;
                ContextChecks.checkNotNull(userMenuActivity);
                return userMenuActivity;
            case 1:
                ProgressProperties progressProperties = this.dependencies.progressProperties;
                ContextChecks.checkNotNull(progressProperties);
                return progressProperties;
            default:
                SocialProperties socialProperties = this.dependencies.socialProperties;
                // Theme and environment come from the social properties. Unlike the other
                // branches, socialProperties is not null-checked here, so a missing value throws
                // NullPointerException.
                return new SlothParams(new UserMenu(SlothConversions.toSlothTheme(socialProperties.theme)), SlothConversions.toSlothEnvironment(socialProperties.environment), null, new PropertyBag(15, false, false, false));
        }
    }
}
