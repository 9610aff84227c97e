/*
 * Kind of submission a Submitting state reports: creating, saving or deleting.
 */
package app.norvalio;

public enum SubmittingType {
    CREATING,
    SAVING,
    DELETING,
}
