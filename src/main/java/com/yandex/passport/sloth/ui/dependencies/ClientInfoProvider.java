package com.yandex.passport.sloth.ui.dependencies;

import java.io.Closeable;

/**
 * Takes a hold (here: on the activity's orientation) that closing releases.
 */
public interface ClientInfoProvider {
    Closeable clientInfo();
}
