package app.launch

import tracking.AnalyticsSource
import tracking.Platform
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.glance.appwidget.GlanceAppWidgetManager
import app.screen.state.openUriInBrowser
import app.share.ShareData
import app.share.ToastMessage
import app.share.ToastResource
import app.share.ToastStringResource
import app.webview.BottomSheetArgs
import app.webview.SlothWebFragment
import com.yandex.passport.api.v_2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.yandex.team.app.clean.app.AppActivity
import ru.yandex.team.app.clean.features.widgets.calendar.ui.CalendarWidgetReceiver
import timber.log.Timber

// Collects flows of AppActivity-bound one-time events (UI callbacks, share dialogs, downloads, notifications, etc.).
internal class AppActivityEventCollector(
    private val activity: AppActivity,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * Each kind expects its own value type, fixed when the collector is built; a value of any
     * other type fails the cast with ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            in 0..17 -> ActivityEventCases(activity, kind).emit(value)
            else -> {
                // Every kind not listed above, including negative ones, lands here and must carry
                // BottomSheetArgs.
                val args: BottomSheetArgs = value as BottomSheetArgs
                val fragment = SlothWebFragment()
                fragment.arguments = bundleOf("args" to args)
                fragment.show(activity.supportFragmentManager, null)
            }
        }
    }
}
