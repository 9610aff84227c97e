package app.booking2;

import app.repository.BookingRepositoryImpl;

/**
 * Holds the booking repository given at construction; it is never replaced.
 */
public final class BookingConfig {
    public final BookingRepositoryImpl repository;

    public BookingConfig(BookingRepositoryImpl repository) {
        this.repository = repository;
    }
}
