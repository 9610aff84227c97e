/*
 * A bundle value holding a string under a key. putInto writes it with Bundle.putString, which also
 * accepts a null value.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

public final class StringParam extends BundleValue {

    public final String value;

    public StringParam(String key, String value) {
        super(key);
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final void putInto(Bundle bundle) {
        bundle.putString(this.key, this.value);
    }
}
