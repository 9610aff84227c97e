/*
 * Carries the suspended state of SearchViewModel.refresh: the step label, a saved view model and
 * the last resumed value.
 */
package app.search;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {

    public final SearchViewModel viewModel;

    public SearchViewModel savedViewModel;

    public Object result;

    public int label;

    public RefreshContinuation(SearchViewModel searchViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Sets label's top bit and re-enters the static refresh with the view model, null and this
        // object.
        return SearchViewModel.refresh(this.viewModel, null, this);
    }
}
