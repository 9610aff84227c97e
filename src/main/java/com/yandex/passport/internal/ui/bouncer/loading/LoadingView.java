package com.yandex.passport.internal.ui.bouncer.loading;

import android.view.View;

/**
 * Loading screen view that exposes its root Android view.
 */
public interface LoadingView extends N4.e_2 {
    View getView();
}
