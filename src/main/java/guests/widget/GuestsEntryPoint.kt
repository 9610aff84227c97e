package guests.widget

/** The guest Wi-Fi widget's entry point into the DI graph (AppComponent2 implements it). */
interface GuestsEntryPoint
