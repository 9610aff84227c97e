/*
 * Base of the search states; holds results and status, both null in the default state.
 */
package app.search2;

public abstract class SearchState {

    public final SearchLayerResults results;
    public final ResultStatus status;

    public SearchState(SearchLayerResults results, ResultStatus status) {
        this.results = results;
        this.status = status;
    }
}
