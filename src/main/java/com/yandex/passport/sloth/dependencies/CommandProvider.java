package com.yandex.passport.sloth.dependencies;

import com.yandex.passport.sloth.command.CommandExecutor;

public interface CommandProvider {
    /**
     * Returns the executor for the given index.
     */
    CommandExecutor commandAt(int index);
}
