/*
 * Pairs an ordered list of bound fields with a lookup by field name. ReflectiveAdapter walks the
 * list when writing and uses the map for each name it reads.
 */
package reflect;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class BoundFields {
    public static final BoundFields EMPTY;

    public final Map<String, BoundField> byName;
    public final List<BoundField> boundFields;

    static {
        Map<String, BoundField> empty = Collections.emptyMap();
        EMPTY = new BoundFields(Collections.<BoundField>emptyList(), empty);
    }

    public BoundFields(List<BoundField> boundFields, Map<String, BoundField> byName) {
        this.byName = byName;
        this.boundFields = boundFields;
    }
}
