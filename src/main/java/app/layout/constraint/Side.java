/*
 * Lists six sides, LEFT, RIGHT, START, END, TOP and BOTTOM, with no extra state.
 */
package app.layout.constraint;

public enum Side {
    LEFT,
    RIGHT,
    START,
    END,
    TOP,
    BOTTOM;

    Side() {
    }
}
