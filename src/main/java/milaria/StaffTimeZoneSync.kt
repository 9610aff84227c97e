/*
 * Pushes a new time zone to the profile settings. It reads the current settings record, replaces
 * only tz in its first item and sends all seven values back. It returns false when the fetch
 * fails, when the record has no items, or when no CSRF token is obtained. Otherwise it returns
 * true after the save request.
 */
package milaria

import gap.auth.CsrfTokenRepository
import app.launch.ModelHolder as UserSource
import kotlinx.datetime.TimeZone

class StaffTimeZoneSync(
    val userSource: UserSource,
    val csrfTokenRepository: CsrfTokenRepository,
    val milaRiaOtherRepository: MilaRiaOtherRepository
) {
    suspend fun syncTimeZone(tz: TimeZone): Boolean {
        val sessionId = userSource.model.getAccountName()
        val oldSettings = milaRiaOtherRepository.fetchSettings(sessionId)
        val oldSettings1 = oldSettings.getOrNull() ?: return false
        val items = oldSettings1.settingsOther
        val firstItem = items.firstOrNull() ?: return false

        // The UTC zone is sent as the plain name UTC; any other zone sends its id, such as
        // Europe/Berlin.
        val timezone = if (tz == TimeZone.UTC) "UTC" else tz.id

        val updatedItem = firstItem.copy(tz = ValueWrapper(timezone))

        // The request carries plain values unwrapped from ValueWrapper, so every field other than
        // tz is sent back as it was fetched.
        val newSettings = MilaRiaOtherRequest(
            listOf(
                MilaRiaRequest(
                    tz = updatedItem.tz.value,
                    autoTranslate = updatedItem.autoTranslate.value,
                    langUi = updatedItem.langUi.value,
                    domain = updatedItem.domain.value,
                    shell = updatedItem.shell.value,
                    isCalendarVertical = updatedItem.isCalendarVertical.value,
                    showAllMiddleName = updatedItem.showAllMiddleName.value,
                )
            )
        )

        val csrfToken = csrfTokenRepository.fetchCsrfTokenSafely()
        // A failed token fetch and a null token both stop the sync before anything is saved.
        if (csrfToken.exceptionOrNull() != null) return false
        val token = csrfToken.getOrNull() ?: return false

        milaRiaOtherRepository.saveSettings(
            newSettings,
            sessionId = userSource.model.getAccountName(),
            token = token
        )
        return true
    }
}
