/*
 * Two constants, Top and Bottom, naming a position; no fields or behavior.
 */
package app.ui2;

public enum Edge {
    Top,
    Bottom
}
