/*
 * Marks a gap form as creating a new gap or editing an existing one.
 */
package app.norvalio;

public enum GapFormType {
    NEW_GAP,
    EXISTING_GAP,
}
