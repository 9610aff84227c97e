package observers;

/** The responsiveness tracker's frame callback (kind 1 over the tracker), as the tracker keeps it. */
public final class ObserverTask {
    public final int kind;
    public final Object owner;

    public ObserverTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
