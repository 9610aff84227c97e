/*
 * The default search state, shared as DEFAULT with no results or status.
 */
package app.search2;

public final class DefaultSearchState extends SearchState {

    public static final DefaultSearchState DEFAULT = new DefaultSearchState(null, null);

    public DefaultSearchState(SearchLayerResults results, ResultStatus status) {
        super(results, status);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any DefaultSearchState equals any other whatever its fields, and the fixed hashCode
        // keeps that consistent.
        return o instanceof DefaultSearchState;
    }

    @Override
    public final int hashCode() {
        return -2140660782;
    }

    @Override
    public final String toString() {
        return "Default";
    }
}
