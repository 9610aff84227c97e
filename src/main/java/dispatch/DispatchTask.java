package dispatch;

/** A task of the given kind over its owner, as the time-to-interactive tracker keeps its timeout. */
public final class DispatchTask {
    public final int kind;
    public final Object owner;

    public DispatchTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
