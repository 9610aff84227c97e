/*
 * Answers every command immediately with a StatusResult.empty wrapped in a new D4.a_2. Both the
 * argument and the continuation are ignored, so it never pauses.
 */
package com.yandex.passport.sloth.command.performers;

import kotlin.coroutines.Continuation;
import com.yandex.passport.sloth.command.CommandPerformer;
import com.yandex.passport.sloth.command.StatusResult;

public final class StateMapper implements CommandPerformer {
    @Override
    public final Object perform(Object obj, Continuation commandContinuation) {
        StatusResult status = StatusResult.empty;
        return new D4.a_2(status);
    }
}
