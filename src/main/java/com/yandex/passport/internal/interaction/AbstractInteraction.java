/*
 * Holds the state every interaction subclass inherits: a task queue that subclasses append started
 * tasks to, an event holder, and a progress notifier.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.ui.util.ProgressNotifier;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;
import com.yandex.passport.legacy.task.TaskQueue;

public abstract class AbstractInteraction {

    public final TaskQueue pendingResults = new TaskQueue(0, false);

    public final SingleLiveEvent dialogHelper = new SingleLiveEvent();

    public final ProgressNotifier loadingState;

    public AbstractInteraction() {
        loadingState = new ProgressNotifier();
        // Starts at false, so the progress state is defined before any subclass posts true.
        loadingState.setValue(false);
    }
}
