/*
 * Holds a HomeRepository and two ActionDispatchers, stored as featuredFlow and recentFlow; all
 * three are set once in the constructor and never reassigned.
 */
package app.home;

import app.calendar.widget.ActionDispatcher;

import app.ui.compose2.HomeRepository;

public final class HomeDependencies {

    public final HomeRepository dependencies;
    public final ActionDispatcher featuredFlow;
    public final ActionDispatcher recentFlow;

    public HomeDependencies(HomeRepository dependencies, ActionDispatcher featuredFlow, ActionDispatcher recentFlow) {
        this.dependencies = dependencies;
        this.featuredFlow = featuredFlow;
        this.recentFlow = recentFlow;
    }
}
