/*
 * Icon choice naming one Lottie animation resource id, compared, hashed and printed by that id
 * alone.
 */
package com.yandex.passport.sloth.ui.dependencies;

import com.yandex.passport.internal.features.StringBuilderUtils;

public final class LottieIcon implements IconSpec {
    public final int lottieAnimationResId;

    public LottieIcon(int i) {
        this.lottieAnimationResId = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LottieIcon)) {
            return false;
        }
        return this.lottieAnimationResId == ((LottieIcon) obj).lottieAnimationResId;
    }

    /**
     * Integer.hashCode yields the id unchanged, so two icons with id 12 hash alike and also
     * compare equal.
     */
    public final int hashCode() {
        return Integer.hashCode(this.lottieAnimationResId);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Lottie(lottieAnimationResId=");
        return StringBuilderUtils.appendAndBuild(sb, this.lottieAnimationResId, ')');
    }
}
