package app.home

/**
 * Module instance that AppComponent2 takes in its constructor; its bindings are served by
 * SwitchProvider, so it holds no state.
 */
class HomeFeatures
