package com.yandex.passport.internal.ui.sloth;

import com.yandex.passport.sloth.data.SlothParams;

/**
 * Kind 0 gives the activity and any other kind the params, each checked by A_2.p before being
 * returned.
 */
public final class SlothProvider implements javax.inject.Provider {
    public final int kind;
    public final SlothModule source;

    public SlothProvider(SlothModule slothModule, int i) {
        this.kind = i;
        this.source = slothModule;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                StandaloneSlothActivity activity = this.source.activity;
                p3.A_2.p(activity);
                return activity;
            default:
                SlothParams params = this.source.params;
                p3.A_2.p(params);
                return params;
        }
    }
}
