package app.calendar.web

import android.net.Uri

import kotlinx.coroutines.flow.first

// Opens the deeplink, first rewriting it through the office maps formatter when the flag is set.
internal suspend fun openDeeplink(calendar: CalendarWebView, url: Uri?) {
    // Only the first emitted flag value is used. Both branches throw when url is null.
    val shouldOpenInternally = calendar.servicesRepository.officeMapsEnabled.first()
    when {
        !shouldOpenInternally -> {
            calendar.deeplinkManager.emitDeeplink(url!!, openInTheSameTab = true)
        }

        else -> {
            val internalUrl = calendar.formatOfficeMapsUrl.format(url!!)
            calendar.deeplinkManager.emitDeeplink(internalUrl, openInTheSameTab = true)
        }
    }
}
