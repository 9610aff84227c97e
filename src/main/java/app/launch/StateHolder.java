/*
 * Holds one dependencies object, fixed at construction in a public final field.
 */
package app.launch;

import app.metrica.AppMetricaDependencies;

public final class StateHolder {

    public final AppMetricaDependencies state;

    public StateHolder(AppMetricaDependencies state) {
        this.state = state;
    }
}
