/*
 * Shared Task2 whose run does nothing, for callers that need a task but no work.
 */
package app.di3;

public final class NoOpTask extends Task2 {
    public static final NoOpTask INSTANCE = new NoOpTask();

    @Override
    public final void run() {
    }
}
