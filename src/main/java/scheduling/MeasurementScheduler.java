package scheduling;

/** The schedule of the CPU monitor's measurements, as the monitor is handed it. */
public interface MeasurementScheduler {
}
