package com.yandex.passport.sloth.ui.dependencies;

import com.yandex.passport.common.Disposable;

/**
 * Takes a hold (here: on the activity's orientation) that closing releases.
 */
public interface ClientInfoProvider {
    Disposable clientInfo();
}
