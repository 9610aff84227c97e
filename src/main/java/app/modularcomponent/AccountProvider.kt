package app.modularcomponent

/**
 * An entry point of the app's root component; it declares no members.
 */
interface AccountProvider
