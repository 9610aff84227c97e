/*
 * Click listener for two GimapStageFragment buttons, chosen by kind. Kind 0 acts on the ordinal of
 * the fragment's current stage. At ordinal 0, it marks the stage holder as loading and starts an
 * asynchronous LoginTask for the entered login, keeping the task in the holder's task list. At
 * ordinals 1 and 2, it merges server params into the shared view model args and hands the result
 * to the holder's AuthInteraction. Any other kind asks the MailGIMAPActivity to show a fragment
 * switch.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.view.View;

import com.yandex.passport.internal.interaction.AuthInteraction;
import com.yandex.passport.internal.ui.authbytrack.AuthByTrackAction;
import com.yandex.passport.internal.ui.base.BaseActivity;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.base.FragmentSwitch;
import com.yandex.passport.legacy.task.ImageTask;
import com.yandex.passport.legacy.task.Task;

import tasks.LoginTask;

public final class GimapClickListener implements View.OnClickListener {
    public final int kind;
    public final GimapStageFragment owner;

    public GimapClickListener(GimapStageFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        GimapStageFragment listener = this.owner;
        switch (this.kind) {
            case 0: {

                int requestCode = GimapStageFragment.REQUEST_CODE_STAGE;

                String login = listener.getLogin();
                int ordinal = listener.stage.ordinal();
                // Ordinals above 2 match neither branch, so the click does nothing for them.
                if (ordinal != 0) {
                    if (ordinal == 1 || ordinal == 2) {

                        AuthInteraction authInteraction = ((GimapLoginFragment) listener.stageHolder).authInteraction;
                        GimapViewModel viewModel = listener.getViewModel();
                        GimapArgs args;
                        // The merge and the write-back share the view model's lock, so concurrent
                        // merges cannot interleave; the merged value is kept locally and passed on
                        // outside the lock.
                        synchronized (viewModel) {
                            args = viewModel.args = listener.mergeServerParams(viewModel.args);
                        }
                        authInteraction.handleResult(args);
                    }
                } else {
                    BaseViewModel stageHolder = (GimapLoginFragment) listener.stageHolder;
                    // Loading is set before the task starts, and the task is stored in the
                    // holder's list alongside its other tasks.
                    stageHolder.loadingState.setValue(Boolean.TRUE);

                    LoginTask loginTask = new LoginTask(23, stageHolder, login);
                    ImageTask task = Task.runAsync(loginTask);
                    stageHolder.tasks.list.add(task);
                }
                return;
            }
            default: {
                int requestCode = GimapStageFragment.REQUEST_CODE_STAGE;
                BaseActivity activity = (MailGIMAPActivity) listener.getBaseActivity();
                AuthByTrackAction action = new AuthByTrackAction(8);
                int imapRequestCode = GimapImapFragment.REQUEST_CODE;
                activity.show(new FragmentSwitch(action, "r", true, 1));
                return;
            }
        }
    }
}
