/*
 * Builds, once at class load, a table that maps positions 0 to 3 to the numbers 1 to 4, sized by
 * the length of the array IntHash.values(4) returns.
 */
package com.yandex.passport.internal.flags.experiments;

import util.IntHash;

// Switch mapping for a four-value enum.
public abstract class EnumIndexTable {

    public static final int[] indices;

    static {
        int[] iArr = new int[IntHash.values(4).length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[3] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        // The table is published only after all four writes, so indices[2] reads 3; any slot past
        // index 3 keeps its default of 0.
        indices = iArr;
    }
}
