/*
 * Collects the navigator's event flow with an OnboardingScreenCollector built from both view
 * models, suspending while it collects.
 */
package app.home

import app.bouncer.flow.OnboardingScreenCollector
import app.navigation.Navigator as NavController

suspend fun observeCommand(navController: NavController, mainViewModel: MainViewModel, mainVM: MainViewModel) {
    navController.eventFlow.collect(OnboardingScreenCollector(mainViewModel, mainVM))
}
