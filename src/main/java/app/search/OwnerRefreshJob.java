/*
 * Coroutine body that restarts the search for a view model using its current search parameters.
 */
package app.search;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import search.dto2.SearchParams;

public final class OwnerRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SearchViewModel viewModel;

    public OwnerRefreshJob(SearchViewModel searchViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance bound to the same view model.
        return new OwnerRefreshJob(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((OwnerRefreshJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in as the resumed value.
        ResultKt.throwOnFailure(obj);
        SearchViewModel searchViewModel = this.viewModel;
        // Reads the state's current value, which must be SearchParams or the cast throws, and
        // passes it to startSearch with true; the body never suspends and returns Unit.
        searchViewModel.startSearch((SearchParams) searchViewModel.getSearchState().getValue(), true);
        return Unit.INSTANCE;
    }
}
