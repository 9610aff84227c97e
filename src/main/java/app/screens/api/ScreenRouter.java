/*
 * Joins Component and StoreLifecycleTask, adding getRoute to supply a Route.
 */
package app.screens.api;

import app.core.Component;
import app.core.Route;

import app.store.StoreLifecycleTask;

public interface ScreenRouter extends Component, StoreLifecycleTask {

    Route getRoute();

}
