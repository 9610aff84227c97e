/*
 * Holds one SharedPreferences instance, fixed at construction, in a final public field for other
 * code to read.
 */
package com.yandex.passport.internal.flags.experiments;

import android.content.SharedPreferences;

public final class SharedPreferencesHolder {

    public final SharedPreferences prefs;

    public SharedPreferencesHolder(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }

}
