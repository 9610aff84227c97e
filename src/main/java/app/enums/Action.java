/*
 * Callback interface with a single apply method that takes no arguments and returns nothing.
 */
package app.enums;

public interface Action {
    void apply();
}
