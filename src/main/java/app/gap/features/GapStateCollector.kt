/*
 * Returns the current value of the holder's settings tokenState without suspending.
 */
package app.gap.features

suspend fun collectTokenState(
    self: SettingsHolder,
): Any? {
    return self.settings.tokenState.value
}
