/*
 * Search state once results are ready; equality is by identity.
 */
package app.search2;

public final class ReadySearchState extends SearchState {

    public ReadySearchState(SearchLayerResults results, ResultStatus status) {
        super(results, status);
    }
}
