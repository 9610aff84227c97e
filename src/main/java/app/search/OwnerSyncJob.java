/*
 * Coroutine body that reruns the view model's search with the parameters currently held in its
 * search state.
 */
package app.search;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import search.dto2.SearchParams;

public final class OwnerSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SearchViewModel viewModel;

    public OwnerSyncJob(SearchViewModel searchViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OwnerSyncJob(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is unused; the body starts with Unit as the resumed value.
        return ((OwnerSyncJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SearchViewModel searchViewModel = this.viewModel;
        // The cast to SearchParams throws ClassCastException if the state holds another type;
        // startSearch gets the value with true, and Unit is returned without suspending.
        searchViewModel.startSearch((SearchParams) searchViewModel.getSearchState().getValue(), true);
        return Unit.INSTANCE;
    }
}
