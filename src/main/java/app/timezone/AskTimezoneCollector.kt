package app.timezone

import kotlinx.datetime.TimeZone

class AskTimezoneCollector(
    private val owner: TimezoneManager,
) {

    // Asks the user about the timezone when the profile one differs from the device one
    // and this pair has not been skipped before.
    suspend fun collect() {
        // No person or no profile timezone leaves both states untouched.
        owner.useCaseScope.getPerson()?.timeZone?.let { timezone ->
            owner.timezoneState.value = timezone
            val currentTimezone = TimeZone.currentSystemDefault()
            // Skipping matches only the exact ordered pair, so a new device timezone or a changed
            // profile timezone prompts again.
            if (timezone == currentTimezone ||
                owner.timezoneLocalDataSource.skippedTimezones == "$timezone:$currentTimezone"
            ) {
                return
            }
            owner.askTimezoneState.value = AskTimeZone(timezone, currentTimezone)
        }
    }
}
