package com.yandex.passport.legacy.task;

import java.util.ArrayList;
import java.util.List;

/**
 * The handles of the asynchronous tasks an owner started (an interaction's pending results).
 */
public final class TaskQueue {

    public final int kind;
    public final boolean cancelled;
    public final List<ImageTask> tasks = new ArrayList<>();

    public TaskQueue(int kind, boolean cancelled) {
        this.kind = kind;
        this.cancelled = cancelled;
    }
}
