/*
 * Resume frame for DeepLinkHandler.openUrl. invokeSuspend records the value it was resumed with,
 * sets the top bit of label and calls the static openUrl again with the handler, null, false and
 * this frame. The re-entered call must therefore take its real state from this object rather than
 * from its arguments.
 */
package app.deeplink;

import android.net.Uri;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OpenUrlContinuation extends ContinuationImpl {

    public DeepLinkHandler L$0;
    public Uri L$1;
    public Object L$2;
    public Iterator L$3;
    public boolean Z$0;
    public Object result;
    public int label;
    public final DeepLinkHandler this$0;

    public OpenUrlContinuation(DeepLinkHandler deepLinkHandler, Continuation continuation) {
        super(continuation);
        this.this$0 = deepLinkHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return DeepLinkHandler.openUrl(this.this$0, null, false, this);
    }
}
