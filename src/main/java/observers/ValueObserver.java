package observers;

/** Told each new value of what it observes; null when the value is cleared. */
public interface ValueObserver {
    void onValue(Object value);
}
