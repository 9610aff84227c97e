/*
 * Wraps one of two composable calls as a Composer callback that replays the call with its captured
 * arguments. The constructor used fixes kind: the string-and-callback constructor sets 0 and
 * routes to Logger2.labeledInput, and the participant-and-map constructor sets 1 and routes to
 * ParticipantListKt.participantList.
 */
package app.calendar.widget;

import app.calendar.dto.CalendarEventParticipant;
import core.Unit;
import functions.Callback;
import functions.Function2;
import logging.Logger2;
import participants.ParticipantListKt;
import runtime.Composer;
import runtime.ComposerUtils;

import java.util.Map;

public final class ParameterizedContent implements Function2 {
    public final int kind;

    public final Object subject;

    public final int index;

    public final Object payload;

    public final int changed;

    public ParameterizedContent(CalendarEventParticipant calendarEventParticipant, int index, Map map, int changed) {
        this.kind = 1;
        this.subject = calendarEventParticipant;
        this.index = index;
        this.payload = map;
        this.changed = changed;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 treats subject as a String and payload as a Callback; every other kind treats
        // them as a participant and a Map, so kind and field types must match.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The lowest bit of the captured flags is set before updateChangedFlags, e.g.
                // changed 4 becomes 5, and the composer is passed before the flags.
                Logger2.labeledInput((String) this.subject, (Callback) this.payload, this.index, composer, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ParticipantListKt.participantList((CalendarEventParticipant) this.subject, this.index, (Map) this.payload, composer2, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    public ParameterizedContent(String str, Callback callback, int index, int changed) {
        this.kind = 0;
        this.subject = str;
        this.payload = callback;
        this.index = index;
        this.changed = changed;
    }
}
