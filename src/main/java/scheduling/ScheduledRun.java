package scheduling;

/** One scheduled measurement run; the run tells it when its work is over. */
public interface ScheduledRun {
    void onRunFinished();
}
