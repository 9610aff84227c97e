/*
 * Search state while a search loads; equality is by identity.
 */
package app.search2;

public final class LoadingSearchState extends SearchState {

    public LoadingSearchState(SearchLayerResults results, ResultStatus status) {
        super(results, status);
    }
}
