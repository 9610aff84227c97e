package com.yandex.passport.sloth.command.performers;

import com.yandex.passport.sloth.command.CommandContinuation;
import com.yandex.passport.sloth.command.CommandPerformer;
import com.yandex.passport.sloth.command.CommandStatus;

/**
 * Ignores both arguments and finishes at once with the DEFAULT status, without suspending.
 */
public final class StateMapper implements CommandPerformer {
    @Override
    public final Object perform(Object obj, CommandContinuation commandContinuation) {
        CommandStatus status = CommandStatus.DEFAULT;
        return new D4.a_2(status);
    }
}
