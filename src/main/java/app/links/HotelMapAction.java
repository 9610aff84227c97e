/*
 * Action that builds a map search URL for a trip event and reports it, with analytics data, to a
 * StatusReporter. Mode 0 reads the event as a Hotel and searches its coordinates, with the HOTEL
 * tag. Mode 1 reads it as a Flight and searches the airport; any other mode reads it as a Train
 * and searches the station. Both of these use the DEPARTURE_TIME tag.
 */
package app.links;

import navigation.StatusReporter;

import trip.model.Flight;
import trip.model.Hotel;
import trip.model.Train;
import trip.model.Trip;
import trip.model.TripEvent;

import trip.TripAnalyticsData;

import de.t_2;

import hc.C_2;

import app.analytics.FindGapContinuation;

public final class HotelMapAction implements wc.a_2 {

    public final int mode;

    public final StatusReporter reporter;

    public final TripEvent event;

    public final TripLinks links;

    public final Trip trip;

    public final t_2 date;

    /**
     * mode must match the event's runtime type, or the cast in invoke fails with
     * ClassCastException.
     */
    public HotelMapAction(StatusReporter statusReporter, TripEvent tripEvent, TripLinks tripLinks, Trip trip, t_2 date, int i) {
        this.mode = i;
        this.reporter = statusReporter;
        this.event = tripEvent;
        this.links = tripLinks;
        this.trip = trip;
        this.date = date;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        TripLinks tripLinks = this.links;
        TripEvent tripEvent = this.event;
        StatusReporter statusReporter = this.reporter;
        C_2 unit = C_2.a;
        FindGapContinuation findGapContinuation = FindGapContinuation.HOTEL;
        Trip trip = this.trip;
        t_2 date = this.date;
        switch (i) {
            case 0:
                // Latitude and longitude are joined by a comma with no space, so values 55.75 and
                // 37.61 give the search text 55.75,37.61.
                String url = "https://yandex.ru/maps/?text=" + ((Hotel) tripEvent).latitude + "," + ((Hotel) tripEvent).longitude;
                tripLinks.getClass();
                TripAnalyticsData analytics = TripLinks.analyticsData(trip, date, findGapContinuation);
                statusReporter.invoke(url, analytics);
                break;
            case 1:
                // Only the airport value forms the search text, and the analytics tag switches to
                // DEPARTURE_TIME.
                String url2 = "https://yandex.ru/maps/?text=" + ((Flight) tripEvent).airport;
                FindGapContinuation findGapContinuation2 = FindGapContinuation.DEPARTURE_TIME;
                tripLinks.getClass();
                TripAnalyticsData analytics2 = TripLinks.analyticsData(trip, date, findGapContinuation2);
                statusReporter.invoke(url2, analytics2);
                break;
            default:
                String url3 = "https://yandex.ru/maps/?text=" + ((Train) tripEvent).trainStation;
                FindGapContinuation findGapContinuation3 = FindGapContinuation.DEPARTURE_TIME;
                // getClass() is the only use of tripLinks, since analyticsData is static, and it
                // throws NullPointerException if tripLinks is null.
                tripLinks.getClass();
                TripAnalyticsData analytics3 = TripLinks.analyticsData(trip, date, findGapContinuation3);
                statusReporter.invoke(url3, analytics3);
                break;
        }
        return unit;
    }
}
