/*
 * Holds a Clock, stored in a field named repository.
 */
package app.booking2;

import kotlinx.datetime.Clock;

public final class BookingConfig {
    public final Clock repository;

    public BookingConfig(Clock repository) {
        this.repository = repository;
    }
}
