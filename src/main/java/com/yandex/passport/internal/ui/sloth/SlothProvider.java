/*
 * Lets a dependency injection graph get the standalone sloth activity or its SlothParams from one
 * StandaloneSlothDependencies holder. Each get call reads the chosen field from the holder again.
 */
package com.yandex.passport.internal.ui.sloth;

import com.yandex.passport.sloth.data.SlothParams;
import dagger.internal.Preconditions;

/**
 * Kind 0 gives the activity and any other kind the params, each checked for null before being
 * returned.
 */
public final class SlothProvider implements javax.inject.Provider {
    public final int kind;
    public final StandaloneSlothDependencies source;

    public SlothProvider(StandaloneSlothDependencies dependencies, int i) {
        this.kind = i;
        this.source = dependencies;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                StandaloneSlothActivity activity = this.source.activity;
                // checkNotNullFromProvides throws NullPointerException on null, so a missing
                // activity or params fails at injection time rather than where the value is used.
                Preconditions.checkNotNullFromProvides(activity);
                return activity;
            default:
                SlothParams params = this.source.params;
                Preconditions.checkNotNullFromProvides(params);
                return params;
        }
    }
}
