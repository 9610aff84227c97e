/*
 * Value object pairing an int mode with a list of master accounts, with equality, hashing and a
 * readable form all based on both fields.
 */
package com.yandex.passport.internal.autologin;

import android.support.v4.media.ModeNames;

import java.util.ArrayList;

import util.IntHash;

public final class AutoLoginParams {
    public final int mode;
    public final ArrayList masterAccounts;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoLoginParams)) {
            return false;
        }
        AutoLoginParams autoLoginParams = (AutoLoginParams) obj;
        if (this.mode != autoLoginParams.mode || !this.masterAccounts.equals(autoLoginParams.masterAccounts)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the masterAccounts hash plus 31 times the mode hash, and equal params give
        // equal hashes because both fields take part in equals.
        return this.masterAccounts.hashCode() + (IntHash.hashOf(this.mode) * 31);
    }

    @Override
    public final String toString() {
        // mode is shown by name through ModeNames rather than as a raw number.
        return "Params(mode=" + ModeNames.toName(this.mode) + ", masterAccounts=" + this.masterAccounts + ")";
    }

    public AutoLoginParams(ArrayList masterAccounts, int mode) {
        this.mode = mode;
        this.masterAccounts = masterAccounts;
    }
}
