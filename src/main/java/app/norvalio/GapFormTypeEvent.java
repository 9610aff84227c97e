package app.norvalio;

/**
 * Event that sets whether the form edits a new or existing gap.
 */
public final class GapFormTypeEvent extends GetGapByIdContinuation {

    public final GapFormType type;

    public GapFormTypeEvent(GapFormType type) {
        this.type = type;
    }
}
