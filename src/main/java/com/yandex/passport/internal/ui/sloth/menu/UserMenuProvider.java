/*
 * Supplies injected values from UserMenuDependencies by variant: 0 returns the activity, 1 returns
 * the progress properties, and any other variant returns a SlothParams built from the social
 * properties. Only the first two go through the not-null check. The third is built anew on every
 * get.
 */
package com.yandex.passport.internal.ui.sloth.menu;

import com.yandex.passport.common.account.AccountEnvironment;
import com.yandex.passport.common.properties.PropertyBag;
import com.yandex.passport.internal.properties.ProgressProperties;
import com.yandex.passport.internal.properties.SocialProperties;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.data.UserMenu;
import dagger.internal.Preconditions;
import javax.inject.Provider;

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
                UserMenuActivity userMenuActivity = this.dependencies.getUserMenuActivity();
                Preconditions.checkNotNullFromProvides(userMenuActivity);
                return userMenuActivity;
            case 1:
                ProgressProperties progressProperties = this.dependencies.getProgressProperties();
                Preconditions.checkNotNullFromProvides(progressProperties);
                return progressProperties;
            default:
                // The properties are used directly, so if getProperties returns null this throws
                // NullPointerException.
                SocialProperties socialProperties = this.dependencies.getProperties();
                // The environment is converted by enum name, so AccountEnvironment.valueOf throws
                // IllegalArgumentException when the name is not one of its constants. The UserMenu
                // carries the theme from the same properties.
                return new SlothParams(new UserMenu(socialProperties.getTheme()), AccountEnvironment.valueOf(socialProperties.getEnvironment().name()), null, new PropertyBag(15, false, false, false));
        }
    }
}
