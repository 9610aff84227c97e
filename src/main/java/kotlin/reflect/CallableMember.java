package kotlin.reflect;

import lang.FunctionMarker;

public interface CallableMember extends Callable2, FunctionMarker {
    /**
     * Redeclared from Callable2 unchanged, so one implementation satisfies both interfaces.
     */
    @Override
    boolean isSuspend();

    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();
}
