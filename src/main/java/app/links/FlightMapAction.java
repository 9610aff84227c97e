/*
 * Action that builds a flight URL from two ints with TripLinks.flightUrl. It builds analytics data
 * from the trip, the date and FindGapContinuation.FLIGHT, then hands both to the StatusReporter in
 * one call. The mode switch chooses between two branches that make the same calls in the same
 * order, and invoke returns C_2.a after either.
 */
package app.links;

import navigation.StatusReporter;

import trip.model.Trip;

import trip.TripAnalyticsData;

import de.t_2;

import hc.C_2;

import app.analytics.FindGapContinuation;

public final class FlightMapAction implements wc.a_2 {

    public final int mode;

    public final StatusReporter reporter;

    public final TripLinks links;

    public final int first;

    public final int second;

    public final Trip trip;

    public final t_2 date;

    /**
     * first and second are passed to flightUrl in that order; the last int chooses the branch.
     */
    public FlightMapAction(StatusReporter statusReporter, TripLinks tripLinks, int i, int i2, Trip trip, t_2 date, int i3) {
        this.mode = i3;
        this.reporter = statusReporter;
        this.links = tripLinks;
        this.first = i;
        this.second = i2;
        this.trip = trip;
        this.date = date;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                TripLinks tripLinks = this.links;
                int i = this.first;
                int i2 = this.second;
                // flightUrl and analyticsData are static, so getClass() is the only use of the
                // instance and throws NullPointerException if links is null.
                tripLinks.getClass();
                String url = TripLinks.flightUrl(i, i2);
                FindGapContinuation findGapContinuation = FindGapContinuation.FLIGHT;
                Trip trip = this.trip;
                t_2 date = this.date;
                TripAnalyticsData analytics = TripLinks.analyticsData(trip, date, findGapContinuation);
                // The URL is built before the analytics data, and the reporter receives both
                // together.
                this.reporter.invoke(url, analytics);
                break;
            default:
                TripLinks tripLinks2 = this.links;
                int i3 = this.first;
                int i4 = this.second;
                tripLinks2.getClass();
                String url2 = TripLinks.flightUrl(i3, i4);
                FindGapContinuation findGapContinuation2 = FindGapContinuation.FLIGHT;
                Trip trip2 = this.trip;
                t_2 date2 = this.date;
                TripAnalyticsData analytics2 = TripLinks.analyticsData(trip2, date2, findGapContinuation2);
                this.reporter.invoke(url2, analytics2);
                break;
        }
        return C_2.a;
    }
}
