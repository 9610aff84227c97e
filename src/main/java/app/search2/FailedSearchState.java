/*
 * Search state for a failed search; equality is by identity.
 */
package app.search2;

public final class FailedSearchState extends SearchState {

    public FailedSearchState(SearchLayerResults results, ResultStatus status) {
        super(results, status);
    }
}
