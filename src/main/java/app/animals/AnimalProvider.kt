package app.animals

/**
 * An entry point of the app's root component; it declares no members.
 */
interface AnimalProvider
