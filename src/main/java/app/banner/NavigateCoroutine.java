/*
 * Suspend block that opens a link made from the dispatcher's base URL and the item's tracker,
 * joined by a slash. create rebinds the captured view model and item to a new completion, and
 * invoke runs invokeSuspend straight away and returns Unit.
 */
package app.banner;

import app.continuations.SuspendLambda;

import app.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import app.net.UrlBase;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import unnamed.TrayTaskDomain;

public final class NavigateCoroutine extends SuspendLambda implements Function2 {

    public final TrayViewModel viewModel;

    public final TrayTaskDomain item;
    public NavigateCoroutine(TrayViewModel viewModel, TrayTaskDomain item, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.item = item;
    }
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NavigateCoroutine(this.viewModel, this.item, completion);
    }
    @Override
    public final Object invoke(Object value, Object continuation){
        // Throws ClassCastException if value is not a CoroutineScope or continuation is not a
        // Continuation.
        NavigateCoroutine coroutine = (NavigateCoroutine)create((CoroutineScope) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        TrayViewModel viewModel = this.viewModel;
        UrlBase prefix = viewModel.dispatcher.baseUrl;
        String tracker = this.item.tracker;
        // Concatenation calls toString on prefix; a base that prints as B and tracker t7 give
        // B/t7, and a null tracker gives B/null.
        viewModel.openLink(prefix + "/" + tracker);
        return Unit.INSTANCE;
    }
}
