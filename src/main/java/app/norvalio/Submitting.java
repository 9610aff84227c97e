/*
 * ViewState for a submission in progress, tagged with whether it is creating, saving or deleting;
 * two instances are equal when their types match.
 */
package app.norvalio;

import app.state.ViewState;

public final class Submitting extends ViewState {

    public final SubmittingType submittingType;

    public Submitting(SubmittingType submittingType) {
        this.submittingType = submittingType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Submitting)) return false;

        Submitting that = (Submitting) o;

        return submittingType == that.submittingType;
    }

    @Override
    public int hashCode() {
        // Uses the enum constant's hash, so a null submittingType makes this throw
        // NullPointerException.
        return submittingType.hashCode();
    }

    @Override
    public String toString() {
        return "Submitting(submittingType=" + submittingType + ")";
    }
}
