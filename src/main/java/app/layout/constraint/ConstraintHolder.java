/*
 * Contract for an object that exposes a key, a widget and a replaceable ConstraintSpec, plus an
 * apply step.
 */
package app.layout.constraint;

import app.enums.Action;

import app.layout.core.ConstraintSpec;

public interface ConstraintHolder {
    void apply();

    ConstraintSpec getConstraints();

    Action getWidget();

    Object getKey();

    void setConstraints(ConstraintSpec constraints);
}
