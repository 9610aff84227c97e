/*
 * Value object for a calendar block holding a title, a description, a list of events and a click
 * dispatcher. Equality, hashing and the text form are computed over all four fields.
 */
package eventSchedule;

import app.callbacks.TaskDispatcher;

import app.ui.compose2.StringText;
import app.ui.compose2.TextProvider;

import java.util.ArrayList;

public final class CalendarVO {
    public final TextProvider title;
    public final ArrayList events;
    public final TaskDispatcher onClick;
    public final StringText description;

    public CalendarVO(TextProvider title, StringText description, ArrayList events, TaskDispatcher onClick) {
        this.title = title;
        this.description = description;
        this.events = events;
        this.onClick = onClick;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalendarVO)) {
            return false;
        }
        CalendarVO other = (CalendarVO) o;
        // Fields are compared in the order title, description, events, onClick, stopping at the
        // first mismatch; events are compared through ArrayList.equals.
        if (!this.title.equals(other.title)) {
            return false;
        }
        if (!this.description.equals(other.description)) {
            return false;
        }
        if (!this.events.equals(other.events)) {
            return false;
        }
        if (!this.onClick.equals(other.onClick)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash chains with the multiplier 31: the title hash times 31 is combined with
        // description.string by M0.k.g, then events is added and multiplied by 31, and onClick is
        // added last without a further multiply.
        int combined = M0.k.g(this.title.hashCode() * 31, 31, this.description.string);
        int withEvents = (this.events.hashCode() + combined) * 31;
        return this.onClick.hashCode() + withEvents;
    }

    @Override
    public final String toString() {
        return "CalendarVO(title=" + this.title + ", description=" + this.description + ", events=" + this.events + ", onClick=" + this.onClick + ")";
    }
}
