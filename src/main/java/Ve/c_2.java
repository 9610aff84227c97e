package Ve;

/**
 * How a sloth screen sizes its card: the base of the size modes (fill, none) its UI settings
 * give.
 */
public abstract class c_2 {
}
