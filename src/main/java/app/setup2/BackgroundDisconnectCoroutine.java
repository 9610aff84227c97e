/*
 * Runs as a coroutine body that tears down the background media-session link of a SessionInfo.
 * invoke builds a fresh instance through create, runs invokeSuspend once and returns Unit.
 * invokeSuspend clears the session's shared backgroundConnected flag and then calls disconnect on
 * the CloudPlayerBackgroundManager. Because the flag is reset first, any later run finds it false
 * and does nothing.
 */
package app.setup2;

import Sd.CoroutineScope;

import com.yandex.cloud.video.player.mediasession.api.CloudPlayerBackgroundManager;

import app.unsigned.Unit;

import lc.Continuation;

import nc.SuspendLambda;

import wc.Function2;

public final class BackgroundDisconnectCoroutine extends SuspendLambda implements Function2 {
    public final SessionInfo player;

    public BackgroundDisconnectCoroutine(SessionInfo player, Continuation continuation) {
        super(2, continuation);
        this.player = player;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BackgroundDisconnectCoroutine(this.player, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        BackgroundDisconnectCoroutine coroutine = (BackgroundDisconnectCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean hasManager;
        hc.a_2.f(result);
        SessionInfo session = this.player;
        if (session.backgroundConnected) {
            // The flag is cleared before the disconnect attempt, so it stays false even when
            // disconnect throws and the throwable is swallowed below.
            session.backgroundConnected = false;
            try {
                CloudPlayerBackgroundManager manager = session.backgroundManager;
                if (manager != null) {
                    hasManager = true;
                } else {
                    hasManager = false;
                }
                // With no manager set, the flag is still cleared and no disconnect call is made.
                if (hasManager) {
                    manager.disconnect(session.context, session.backgroundConnection);
                }
            } catch (Throwable ignored) {
            }
        }
        return Unit.a;
    }
}
