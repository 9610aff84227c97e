/*
 * Supplies size, icon, background and color settings for the sloth UI through SlothDependencies2,
 * using a kind fixed at construction. Every method returns the same value for each kind except
 * sizeMode, where kind 0 gives FillSizeMode and any other kind gives NoneSizeMode. Each instance
 * builds its own SlothColors, and slothApi returns that same instance on every call.
 */
package com.yandex.passport.internal.ui.sloth;

import com.yandex.passport.sloth.ui.dependencies.BackgroundSpec;
import com.yandex.passport.sloth.ui.dependencies.FillSizeMode;
import com.yandex.passport.sloth.ui.dependencies.IconSpec;
import com.yandex.passport.sloth.ui.dependencies.NoneSizeMode;
import com.yandex.passport.sloth.ui.dependencies.SizeProvider;
import com.yandex.passport.sloth.ui.dependencies.SizeSpec;
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies2;

public final class SlothDependencies implements SlothDependencies2 {
    /**
     * The kind is not validated: in the constructor and in every method, any value other than 0
     * takes the default branch.
     */
    public final int kind;
    public final SlothColors colors;

    public SlothDependencies(int i) {
        this.kind = i;
        // Both branches create an identical SlothColors, so the kind has no effect at
        // construction.
        switch (i) {
            case 1:
                colors = new SlothColors();
                return;
            default:
                colors = new SlothColors();
                return;
        }
    }

    @Override
    public final SizeProvider sizeProvider() {
        switch (this.kind) {
            case 0:
                // sizeProvider, iconSpec and backgroundSpec all return fixed SizeSpec constants
                // whatever the kind.
                return SizeSpec.fixed2;
            default:
                return SizeSpec.fixed2;
        }
    }

    @Override
    public final SlothColors slothApi() {
        switch (this.kind) {
            case 0:
                return this.colors;
            default:
                return this.colors;
        }
    }

    @Override
    public final IconSpec iconSpec() {
        switch (this.kind) {
            case 0:
                return SizeSpec.fixed50;
            default:
                return SizeSpec.fixed50;
        }
    }

    @Override
    public final Ve.c_2 sizeMode() {
        switch (this.kind) {
            case 0:
                return FillSizeMode.instance;
            default:
                return NoneSizeMode.instance;
        }
    }

    @Override
    public final BackgroundSpec backgroundSpec() {
        switch (this.kind) {
            case 0:
                return SizeSpec.matchParent;
            default:
                return SizeSpec.matchParent;
        }
    }
}
