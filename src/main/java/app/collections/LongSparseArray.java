/*
 * Sorted array map from long keys to values, replaced wholesale rather than changed in place.
 * indexOfKey binary-searches the first size keys. put builds fresh arrays holding the new pair in
 * key order and returns a new instance, leaving this one's arrays untouched. Both methods rely on
 * the keys being ascending.
 */
package app.collections;

public final class LongSparseArray {
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public LongSparseArray(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    /**
     * Returns the match position. For a missing key among two or more entries it returns minus
     * (insertion point + 1). For example, keys {10,20,30} and key 25 narrow to from=2 and size=1,
     * then give -3.
     */
    public final int indexOfKey(long key) {
        int size = this.size - 1;
        int idx = -1;
        if (size != -1) {
            long[] keys = this.keys;
            int from = 0;
            if (size != 0) {
                do {
                    int med = (from + size) >>> 1;
                    long current = keys[med] - key;
                    if (current < 0) {
                        from = med + 1;
                        continue;
                    }
                    if (current <= 0) {
                        return med;
                    }
                    size = med - 1;
                } while (from <= size);

                from++;
                return -from;
            }

            // A one-element array is compared directly, giving 0 on a match and a negative value
            // otherwise; an empty array gives -1.
            long current = keys[0];
            if (current == key) {
                idx = 0;
            } else if (current > key) {
                return -2;
            }
        }
        return idx;
    }

    /**
     * For example, keys {10,20,30} with values {a,null,c} and put(x,25) count 2 live entries and
     * copy 10. They skip 20, place 25 at slot 1 when 30 exceeds it, then copy 30, giving
     * {10,25,30}.
     */
    public final LongSparseArray put(Object value, long key) {
        // Only entries with a non-null value are carried over
        int count = 0;
        for (Object existing : this.values) {
            if (existing != null) {
                count++;
            }
        }
        int insertInsertion = count + 1;
        long[] keys = new long[insertInsertion];
        Object[] values = new Object[insertInsertion];

        int insertionIdx = 0;
        // With no live entries, the result holds only the new pair.
        if (insertInsertion <= 1) {
            keys[0] = key;
            values[0] = value;
            return new LongSparseArray(insertInsertion, keys, values);
        }

        Object[] oldValues = this.values;
        int sourceIdx = 0;
        for (; insertionIdx < insertInsertion; ) {
            if (sourceIdx >= this.size) {
                break;
            }
            long sourceKey = this.keys[sourceIdx];
            Object value1 = oldValues[sourceIdx];
            // Insert value (since it comes before this one)
            if (sourceKey > key) {
                keys[insertionIdx] = key;
                values[insertionIdx] = value;
                insertionIdx++;
                break;
            }
            // An equal key is not replaced: the old entry is copied here and the new pair lands
            // after it.
            if (value1 != null) {
                keys[insertionIdx] = sourceKey;
                values[insertionIdx] = value1;
                insertionIdx++;
            }

            sourceIdx++;
        }

        // Every source entry was walked without meeting a larger key, so the new pair goes last,
        // at index count.
        if (sourceIdx == this.size) {
            keys[count] = key;
            values[count] = value;
            return new LongSparseArray(insertInsertion, keys, values);
        }

        // Copies the remaining non-null entries after the insertion point until all count+1 slots
        // are filled.
        for (; insertionIdx < insertInsertion; ) {
            long sourceKey = this.keys[sourceIdx];
            Object value1 = oldValues[sourceIdx];
            if (value1 != null) {
                keys[insertionIdx] = sourceKey;
                values[insertionIdx] = value1;
                insertionIdx++;
            }
            sourceIdx++;
        }

        return new LongSparseArray(insertInsertion, keys, values);
    }
}
