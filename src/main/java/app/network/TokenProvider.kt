package app.network

/**
 * An entry point of the app's root component; it declares no members.
 */
interface TokenProvider
