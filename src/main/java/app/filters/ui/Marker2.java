/*
 * Empty interface; DelegatingLambda casts f$0 to it when arity is 4.
 */
package app.filters.ui;

public interface Marker2 {
}
