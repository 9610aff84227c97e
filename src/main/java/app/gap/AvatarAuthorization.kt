package app.gap

import app.gap.features.SettingsHolder

/**
 * The OAuth token that a staff photo is loaded with (GapStateBuilder's chief avatar): the stored
 * token of the signed-in account, fetched first if none is stored yet; null without one.
 */
internal suspend fun SettingsHolder.load(@Suppress("UNUSED_PARAMETER") login: String): String? {
    if (settings.tokenState.value.isEmpty()) settings.fetchAndStoreToken()
    return settings.tokenState.value.ifEmpty { null }
}
