/*
 * Holds the collaborators used to build trip feedback nodes: a scope store, a TripNodeBuilder, an
 * item index and a booking repository.
 */
package ui.lambda;

import app.quarirel.GapStore;
import app.main.ItemIndex;
import app.navigation.Router;
import linking.BookingRepositoryImpl;

public final class TripFeedbackFactory {
    public final TripNodeBuilder builder;
    public final BookingRepositoryImpl strings;
    public final GapStore scope;
    public final ItemIndex navigator;

    /**
     * The router argument is accepted but not kept.
     */
    public TripFeedbackFactory(Router router, GapStore scope, TripNodeBuilder builder, ItemIndex navigator, BookingRepositoryImpl strings) {
        this.scope = scope;
        this.builder = builder;
        this.navigator = navigator;
        this.strings = strings;
    }
}
