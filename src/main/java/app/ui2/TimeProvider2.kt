package app.ui2

import state.TimeProvider

/**
 * Service that the root Koin scope hands out (ServiceLocator.getQuinaryService): the common
 * module's time provider, under the name that the web-service screen and the notifications debug
 * screen read it by; the web-service page's model builds its error states through it.
 */
interface TimeProvider2 : TimeProvider
