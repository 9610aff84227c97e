/*
 * Three suspend lambdas share this class, picked by kind. Kind 0 checks a request builder's event
 * bus for CallKeys.REQUEST_KEY, kind 1 turns a wrapped list response into a widget state, and kind
 * 2 completes a stored CompletionTarget with null. In every kind, invoke makes a fresh instance
 * holding the receiver and calls invokeSuspend directly with Unit, so throwOnFailure does not
 * throw on that path. Only kind 1 passes the body's result back; kind 0 invoke returns null and
 * kind 2 invoke returns Unit.
 */
package app.exceptions;

import app.di.DefinitionFunction;
import app.di3.KeyFactory2;
import kotlin.ResultKt;
import kotlin.Unit;
import collections.CollectionUtils3;
import content.OutgoingContent;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import flow.FlowCollector;
import java.util.ArrayList;
import java.util.Collection;
import jobs.CompletionTarget;
import request.RequestBuilder;
import requests.CallInfo;
import results.ResponseWrapper;
import search.dto.ItemList;
import search.dto.ListResponse;
import search.dto.TextPair2;
import search.dto.TextTriple;
import search.dto2.ImportantContactsWidgetData;
import search.dto2.ImportantContactsWidgetItem;
import widgetstate.EmptyWidgetState;
import widgetstate.LoadedWidgetState;
import widgetstate.WidgetState;

public final class PipelineSuspendLambda extends SuspendLambda implements DefinitionFunction {
    public final int kind;
    public Object receiver;

    /**
     * Generic constructor for kinds 0 and 1; invoke sets the receiver right after construction.
     */
    public PipelineSuspendLambda(int arity, Continuation continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    /**
     * Kind 2 constructor with arity 3; the target is stored as the receiver so invoke can hand it
     * to each new instance.
     */
    public PipelineSuspendLambda(CompletionTarget target, Continuation continuation) {
        super(3, continuation);
        this.kind = 2;
        this.receiver = target;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // A builder with any value under REQUEST_KEY ends in ClassCastException; with
                // none, the body returns null.
                if (((RequestBuilder) this.receiver).eventBus.getOrNull(CallKeys.REQUEST_KEY) != null) {
                    throw new ClassCastException();
                }
                return null;
            case 1:
                ResultKt.throwOnFailure(obj);
                ResponseWrapper wrapper = (ResponseWrapper) this.receiver;
                ListResponse response = (ListResponse) wrapper.body;
                // Empty is the result for a null body and for a null or empty item list; only a
                // list with items yields a loaded state.
                WidgetState result = EmptyWidgetState.INSTANCE;
                if (response != null) {
                    ItemList itemList = response.list;
                    Collection collection = (Collection) itemList.items;
                    if (collection != null && !collection.isEmpty()) {
                        Iterable rows = (Iterable) itemList.items;
                        // The list is presized with sizeOrDefault over the rows, passing 10 as the
                        // default.
                        ArrayList items = new ArrayList(CollectionUtils3.sizeOrDefault(rows, 10));
                        for (TextTriple simpleItem : (Iterable<TextTriple>) rows) {
                            String id = simpleItem.id;
                            TextPair2 pair = simpleItem.pair;
                            // The description is started by startBuilder from the pair's first
                            // string and a space, and the second string is then appended.
                            String description = KeyFactory2.startBuilder(pair.first, " ").append(pair.second).toString();
                            items.add(new ImportantContactsWidgetItem(id, description, simpleItem.label));
                        }
                        // All mapped items, in row order, go into one widget data object that the
                        // loaded state wraps.
                        ImportantContactsWidgetData data = new ImportantContactsWidgetData(items);
                        result = new LoadedWidgetState(data);
                    }
                    return result;
                }
                return result;
            default:
                ResultKt.throwOnFailure(obj);
                ((CompletionTarget) this.receiver).complete(null);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke(Object obj1, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                RequestBuilder builder = (RequestBuilder) obj1;
                OutgoingContent content = (OutgoingContent) obj2;
                PipelineSuspendLambda lambda = new PipelineSuspendLambda(3, (Continuation) obj3, 0);
                lambda.receiver = builder;
                // The body's result is dropped, so this branch returns null unless the check
                // throws.
                lambda.invokeSuspend(Unit.INSTANCE);
                return null;
            case 1:
                ResponseWrapper wrapper = (ResponseWrapper) obj1;
                CallInfo callInfo = (CallInfo) obj2;
                PipelineSuspendLambda suspendLambda = new PipelineSuspendLambda(3, (Continuation) obj3, 1);
                suspendLambda.receiver = wrapper;
                // Kind 1 hands back the body's result, the built WidgetState.
                return suspendLambda.invokeSuspend(Unit.INSTANCE);
            default:
                FlowCollector flowCollector = (FlowCollector) obj1;
                Throwable th = (Throwable) obj2;
                // A new kind 2 instance is built over this instance's target, so the stored
                // receiver is never overwritten.
                PipelineSuspendLambda suspendLambda2 = new PipelineSuspendLambda((CompletionTarget) this.receiver, (Continuation) obj3);
                Unit unit = Unit.INSTANCE;
                suspendLambda2.invokeSuspend(unit);
                return unit;
        }
    }
}
