package scheduling;

/** Told when a measurement schedule starts a run and when the schedule stops. */
public interface ScheduleListener {
    void onStart(ScheduledRun run);

    void onStop();
}
