/*
 * One page of search results: page number, total count and item list, compared and hashed by all
 * three.
 */
package app.search2;

import app.util.HashHelper;

import java.util.List;

public final class SearchLayerResults {
    public final int page;
    public final int totalCount;

    public final List items;

    public SearchLayerResults(List items, int page, int totalCount) {
        this.page = page;
        this.totalCount = totalCount;
        this.items = items;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchLayerResults)) {
            return false;
        }
        SearchLayerResults other = (SearchLayerResults) o;
        if (this.page != other.page) {
            return false;
        }
        if (this.totalCount != other.totalCount) {
            return false;
        }
        // items must be non-null here and in hashCode, or these calls throw NullPointerException.
        return this.items.equals(other.items);
    }

    @Override
    public final int hashCode() {
        // Example: page 2 gives 2 * 31 = 62, which HashHelper.combine merges with totalCount
        // before the items hash is added.
        int result = Integer.hashCode(this.page) * 31;
        int totalCountHash = HashHelper.combine(this.totalCount, result, 31);
        return this.items.hashCode() + totalCountHash;
    }

    @Override
    public final String toString() {
        return "SearchLayerResultsVO(page=" + this.page + ", totalCount=" + this.totalCount + ", items=" + this.items + ")";
    }
}
