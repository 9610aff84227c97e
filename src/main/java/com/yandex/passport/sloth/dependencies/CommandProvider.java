package com.yandex.passport.sloth.dependencies;

import com.yandex.passport.sloth.command.CommandExecutor;
import com.yandex.passport.sloth.command.JsCommand;

public interface CommandProvider {
    /**
     * Returns the executor for the given method, or null when this provider serves none.
     */
    CommandExecutor<?> getPerformer(JsCommand.Method method);
}
