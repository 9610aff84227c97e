/*
 * Holds the paused state of SlothSessionMiddleware.createSession, keeping a controller, a
 * middleware and a params value across suspension points.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.sloth.SlothController;
import com.yandex.passport.sloth.data.SlothParams;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SlothRequestContinuation extends ContinuationImpl {
    /**
     * request, state and response are slots that survive between suspension points, while result
     * receives the value delivered on resumption.
     */
    public SlothController request;
    public SlothSessionMiddleware state;
    public SlothParams response;
    public Object result;
    public int label;
    /**
     * The middleware whose createSession is re-entered each time this continuation resumes.
     */
    public final SlothSessionMiddleware owner;

    public SlothRequestContinuation(SlothSessionMiddleware slothSessionMiddleware, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = slothSessionMiddleware;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit signals a resumption and keeps the suspension index in the low bits, and
        // createSession is then called with null and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.createSession(null, this);
    }
}
