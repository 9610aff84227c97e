/*
 * Lists the three phases a visibility transition moves through: before entering, visible, and
 * after exiting.
 */
package app.animation;

public enum AnimationPhase {
    PreEnter,
    Visible,
    PostExit
}
