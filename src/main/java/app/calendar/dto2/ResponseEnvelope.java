/*
 * API response holding one SearchResult under data. The constructor requires bit 0 of the presence
 * mask: a mask of 0 or 2 is reported against AvatarCallbackKey's descriptor, and construction
 * stops there.
 */
package app.calendar.dto2;

import api.ApiResponse;

import me.b0_2;

@ie.h_2
public final class ResponseEnvelope implements ApiResponse {
    public static final ItineraryCompanion Companion = new ItineraryCompanion();

    public final SearchResult data;

    public ResponseEnvelope(int i, SearchResult searchResult) {
        if (1 != (i & 1)) {
            b0_2.m(i, 1, AvatarCallbackKey.INSTANCE.getDescriptor());
            throw null;
        }
        this.data = searchResult;
    }
}
