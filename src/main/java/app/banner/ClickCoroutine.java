/*
 * Suspend block that makes the view model's router navigate to text, then logs a CLICK modal-task
 * event. The event carries the item's sourceSlug and the view model's pendingCount and taskCount.
 * create copies the captured view model, text and item into a new instance bound to the given
 * completion. invoke builds that instance and runs invokeSuspend at once.
 */
package app.banner;

import app.analytics.InteractionType;
import app.analytics.ModalWindowTask;
import app.analytics.TrayBannerAnalyticsKt;

import app.continuations.SuspendLambda;

import app.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import unnamed.TrayTaskDomain;

public final class ClickCoroutine extends SuspendLambda implements Function2 {

    public final TrayViewModel viewModel;

    public final String text;

    public final TrayTaskDomain item;

    public ClickCoroutine(TrayViewModel viewModel, String text, TrayTaskDomain item, Continuation continuation) {
        // Passes 2, the number of arguments invoke takes.
        super(2, continuation);
        this.viewModel = viewModel;
        this.text = text;
        this.item = item;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        String text = this.text;
        TrayTaskDomain item = this.item;
        return new ClickCoroutine(this.viewModel, text, item, completion);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The casts throw ClassCastException unless value is a CoroutineScope and continuation a
        // Continuation; whatever invokeSuspend returns is dropped and Unit is returned instead.
        ClickCoroutine coroutine = (ClickCoroutine) create((CoroutineScope) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows when the resumed value holds a failure, so neither navigation nor logging runs
        // after an error.
        ResultKt.throwOnFailure(value);
        TrayViewModel viewModel = this.viewModel;
        viewModel.router.navigate(this.text);
        // Runs after navigate returns, so pendingCount and taskCount are read at that moment
        // rather than when the block was created.
        TrayBannerAnalyticsKt.logTrayModalTask(viewModel.actionHandler, new ModalWindowTask(this.item.sourceSlug, InteractionType.CLICK, viewModel.pendingCount, viewModel.taskCount));
        return Unit.INSTANCE;
    }
}
