package com.yandex.passport.internal.methods;

import android.os.Bundle;

/**
 * Reads and writes one typed value in a Bundle under the key from getKey.
 */
public interface MethodParam {
    Object parse(Bundle bundle);

    String getKey();

    void write(Bundle bundle, Object value);
}
