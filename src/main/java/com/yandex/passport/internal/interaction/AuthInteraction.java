/*
 * Given Gimap arguments, marks loading as true and starts an asynchronous task, keeping that task
 * in the inherited queue.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.ui.social.gimap.GimapArgs;
import com.yandex.passport.legacy.task.Task;

import runnables.DispatchingRunnable;
import widgets.RoundaboutWidgetHolder;

public final class AuthInteraction extends AbstractInteraction {

    public final RoundaboutWidgetHolder callbacks;

    public AuthInteraction(RoundaboutWidgetHolder callbacks) {
        this.callbacks = callbacks;
    }

    public final void handleResult(GimapArgs gimapArgs) {
        // Loading is flagged before the task is started, so the progress state is already true
        // while the task runs.
        loadingState.postValue(true);
        // The runnable receives this interaction and the arguments, and the started task is
        // appended to the shared queue.
        pendingResults.tasks.add(Task.runAsync(new DispatchingRunnable(17, this, gimapArgs)));
    }
}
