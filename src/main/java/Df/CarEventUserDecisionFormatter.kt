package Df

/** A car-screen event formatter of the DI graph (AppComponent2 cases 52-54); no reader uses a member. */
class CarEventUserDecisionFormatter
