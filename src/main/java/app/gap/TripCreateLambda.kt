/*
 * Opens the "trip" screen variant at route "/trips/new/" through the outer router's navigator.
 */
package app.gap

import app.navigation2.ScreenVariant

class TripCreateLambda(private val outer: GapScreenModel) {
    suspend operator fun invoke() {
        val router = outer.router
        router.navigator.openScreen(ScreenVariant("trip", "/trips/new/", 0))
    }
}
