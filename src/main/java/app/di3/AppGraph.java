/*
 * Marker type with no members; BaseApplication casts the generated component to it.
 */
package app.di3;

public interface AppGraph {
}
