package app.calendar.web

/**
 * A page built from the downloaded manifest named files that are gone: copy the bundle shipped in
 * the assets again (and store its manifest), so the page can be rebuilt from the bundled manifest.
 */
internal suspend fun onCachedPageMissing(calendar: CalendarWebView) =
    calendar.calendarResourceRepository.prepareCalendarResources()
