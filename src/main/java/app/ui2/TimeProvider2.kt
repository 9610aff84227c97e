package app.ui2

/**
 * Service that the root Koin scope hands out (ServiceLocator.getQuinaryService); the web-service
 * screen and the notifications debug screen take it and use no member of it.
 */
interface TimeProvider2
