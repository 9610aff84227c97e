package refresh

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent

/**
 * Makes the app's home-screen widgets load their data again after something changed it (kind
 * names the cause: 6 is an arrived push). Each widget provider of this package gets the standard
 * update broadcast for its widget ids.
 */
object DataRefresher {
    @JvmStatic
    fun refresh(kind: Int, context: Context) {
        val manager = AppWidgetManager.getInstance(context) ?: return
        for (provider in manager.getInstalledProvidersForPackage(context.packageName, null)) {
            val ids = manager.getAppWidgetIds(provider.provider)
            if (ids.isEmpty()) continue
            context.sendBroadcast(
                Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .setComponent(provider.provider)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            )
        }
    }
}
