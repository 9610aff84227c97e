package trip;

/**
 * Load outcome of a list; Error is distinct from Done.
 */
public enum LoadState {
    Done,
    Loading,
    Error;
}
