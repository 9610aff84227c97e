/*
 * Background work that only asks CalendarWidgetProvider to schedule the widget's work, then always
 * reports success.
 */
package ru.yandex.team.app.clean.features.widgets.calendar.ui

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.calendarwidget.CalendarWidgetProvider

class CalendarWidgetWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {
    override suspend fun doWork(): Result {
        CalendarWidgetProvider.scheduleWidgetWork(context)
        return Result.success()
    }
}
