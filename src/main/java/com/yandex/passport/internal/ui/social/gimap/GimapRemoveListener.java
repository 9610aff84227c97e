/*
 * One-shot callback for a GimapFragment. When handled, it merges server params into the view model
 * args under the view model's lock, clears the loading state, and then removes itself from the
 * activity's listeners list.
 */
package com.yandex.passport.internal.ui.social.gimap;

import com.yandex.passport.internal.ui.base.BaseActivity;
import com.yandex.passport.internal.ui.base.RemoveCallback;

import java.util.ArrayList;

public final class GimapRemoveListener implements RemoveCallback {
    public final GimapFragment fragment;

    public GimapRemoveListener(GimapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handle() {

        GimapFragment fragment = this.fragment;
        GimapViewModel viewModel = fragment.getViewModel();

        synchronized (viewModel) {
            // This follows the same locked merge-and-store used by the submit paths, so the view
            // model keeps the merged args.
            viewModel.args = fragment.mergeServerParams(viewModel.args);
        }
        fragment.setLoading(false);

        BaseActivity baseActivity = (BaseActivity) fragment.getBaseActivity();
        ((ArrayList) baseActivity.listeners.items).remove(this);
    }
}
