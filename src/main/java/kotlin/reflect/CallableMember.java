/*
 * Callable that is also a Function and reports external, infix, inline, operator and suspend.
 */
package kotlin.reflect;

import kotlin.Function;

public interface CallableMember extends Callable2, Function {
    @Override
    boolean isSuspend();

    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();
}
