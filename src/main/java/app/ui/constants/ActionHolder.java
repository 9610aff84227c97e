/*
 * Abstract holder of two shared instances, each created once when the class loads.
 */
package app.ui.constants;

import app.logs.ResultTransformer;

public abstract class ActionHolder {
    public static final ResultTransformer primary = new ResultTransformer();
    public static final SwipeBehaviors secondary = new SwipeBehaviors();
}
