/*
 * EditGapState event that only stores a GapFormType value.
 */
package app.norvalio;

public final class GapFormTypeEvent extends EditGapState {

    public final GapFormType type;

    public GapFormTypeEvent(GapFormType type) {
        this.type = type;
    }
}
