package kotlin.reflect;

/**
 * A container of declarations, the base of ClassInfo.
 */
public interface ClassBase {
}
