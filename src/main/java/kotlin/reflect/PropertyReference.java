/*
 * Callable that exposes its underlying function descriptor through getFunctionBase.
 */
package kotlin.reflect;

public interface PropertyReference extends Callable2 {
    FunctionBase getFunctionBase();
}
