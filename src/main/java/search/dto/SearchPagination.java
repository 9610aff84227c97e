/*
 * An immutable page and count pair decoded through kotlinx.serialization, with equals, hashCode
 * and toString built from both fields.
 */
package search.dto;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SearchPagination {
    public final int page;

    public final int count;

    public SearchPagination(int seen,
                            int page,
                            int count) {
        super();
        // seen is the bitmask of decoded fields; both are required
        if (3 != (seen & 3)) {
            // seen = 1 gives 1 & 3 = 1, not 3, so this throws; only a seen with both low bits set,
            // such as 3 or 7, passes.
            PluginExceptionsKt.throwMissingFieldException(seen, 3, SearchPaginationSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.page = page;
        this.count = count;
    }

    public static final SearchPaginationSerializerCompanion Companion = new SearchPaginationSerializerCompanion();

    @Override
    public final String toString() {
        return "SearchPagination(page=" + this.page + ", count=" + this.count + ")";
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so page 2 and count 5 hash to 2 * 31 + 5 =
        // 67.
        return Integer.hashCode(this.page) * 31 + Integer.hashCode(this.count);
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once; otherwise the result is true only for another
        // SearchPagination with matching page and count, and false for null.
        if (this != other) {
            if (other instanceof SearchPagination) {
                SearchPagination that = (SearchPagination) other;
                if (this.page == that.page && this.count == that.count) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
