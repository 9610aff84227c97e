/*
 * Immutable pair of a DaysLimitException and an h_2, stored as given with no null checks.
 */
package app.pair;

import Na.h_2;

import app.support.DaysLimitException;

public final class ValuePair {

    public final DaysLimitException first;
    public final h_2 second;

    public ValuePair(DaysLimitException first, h_2 second) {
        this.first = first;
        this.second = second;
    }
}
