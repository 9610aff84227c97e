/*
 * Base for units of work with a single no-argument run; NoOpTask is the empty one.
 */
package app.di3;

public abstract class Task2 {
    public abstract void run();
}
