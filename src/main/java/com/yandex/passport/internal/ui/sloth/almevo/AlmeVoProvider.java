/*
 * Supplies injected values from an AlmeVoDependencyHolder: variant 0 returns its activity, and any
 * other variant returns its SlothParams.
 */
package com.yandex.passport.internal.ui.sloth.almevo;

import com.yandex.passport.sloth.data.SlothParams;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlmeVoProvider implements Provider {

    public final int variant;

    public final AlmeVoDependencyHolder dependencies;

    public AlmeVoProvider(AlmeVoDependencyHolder almeVoDependencyHolder, int i) {
        this.variant = i;
        this.dependencies = almeVoDependencyHolder;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                AlmeVoSlothActivity almeVoSlothActivity = this.dependencies.activity;
                // checkNotNullFromProvides throws if the holder's field is null, so a missing
                // activity shows up here and not later in the code that receives it.
                Preconditions.checkNotNullFromProvides(almeVoSlothActivity);
                return almeVoSlothActivity;
            default:
                SlothParams slothParams = this.dependencies.params;
                Preconditions.checkNotNullFromProvides(slothParams);
                return slothParams;
        }
    }
}
