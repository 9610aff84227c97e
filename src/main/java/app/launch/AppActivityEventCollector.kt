/*
 * Dispatches each value a flow emits to one action on the shared AppActivity, picked by the kind
 * fixed at construction, so one collector instance serves a single event stream. Each branch casts
 * the value to the type it expects, such as an auth result, a Boolean toggle, a toast message, a
 * download id, a file name, a view, an input mode, share data, a URI string or bottom sheet
 * arguments, and a value of the wrong type fails with a cast exception. Branches work through the
 * activity's window, decor view, view model managers, analytics service and permission launcher.
 * Kinds 6 and 7 form a pair, because 7 restores the system UI flags and orientation that 6 stored
 * on the activity.
 */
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
     * Any kind outside 0 to 17 falls to the last branch and is treated as bottom sheet arguments.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null auth result passes this nullable cast but throws at the non-null
                // assertion below instead of being forwarded.
                val result: v_2? = value as v_2?
                val passportUiManager = activity.viewModel.passportUiManager
                // The Boolean returned by tryEmit is ignored, so a result the flow cannot accept
                // without suspending is not retried.
                passportUiManager.apiResultsFlow.tryEmit(result!!)
            }
            1 -> {
                val snowStart: Boolean = value as Boolean
                // Without a loading view there is nothing to animate, so the event is dropped, and
                // the analytics report below is skipped with it.
                val veil = activity.loadingView ?: return

                if (snowStart) {
                    activity.analyticsService.reportEvent(
                        "snowfall_activate",
                        "home",
                        AnalyticsSource,
                        "Активация падающего снега при тряске телефона",
                        setOf(Platform.ANDROID, Platform.IOS)
                    )
                    // Showing sets VISIBLE as the 300 ms fade to alpha 1 starts, so the view is
                    // drawn while it fades in. Hiding fades over 1000 ms and sets GONE only when
                    // the fade ends, so the view stays visible for the whole fade-out.
                    veil.animate().alpha(1f).setDuration(300L).withStartAction { veil.visibility = View.VISIBLE }.start()
                } else {
                    veil.animate().alpha(0f).setDuration(1000L).withEndAction { veil.visibility = View.GONE }.start()
                }
            }
            2 -> {
                val unitValue: Unit? = value as Unit?
                activity.enterPictureInPictureMode()
            }
            3 -> {
                val toastMessage: ToastMessage = value as ToastMessage
                // This when is used as an expression without an else, so it compiles only because
                // these two types cover every ToastMessage.
                val message: String = when (toastMessage) {
                    is ToastResource -> activity.getString(toastMessage.resId)
                    is ToastStringResource -> activity.getString(toastMessage.ref.textId)
                }
                // duration() supplies the Toast length value that is passed straight to makeText.
                val duration = toastMessage.duration()
                val toast: Toast = Toast.makeText(activity, message, duration)
                toast.show()
            }
            4 -> {
                // The cast goes through Number, so any boxed numeric id is accepted and widened to
                // Long.
                val downloadId: Long = (value as Number).toLong()

                val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

                val query = DownloadManager.Query().setFilterById(downloadId)
                // Filtering by a single id yields at most one row, and an unknown id gives an
                // empty cursor, so nothing is opened.
                val cursor = downloadManager.query(query)

                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                    // getColumnIndex returns -1 when the column is absent, and in that case no
                    // file is opened.
                    if (columnIndex != -1) {
                        // A null local URI, or a URI without a path, throws at these non-null
                        // assertions.
                        val uriStr = cursor.getString(columnIndex)!!
                        val src = Uri.parse(uriStr).path!!

                        activity.openFile(File(src))
                    }
                }
                // Every path that reaches this line closes the cursor, whether or not a row was
                // found.
                cursor.close()
            }
            5 -> {
                val fileName: String? = value as String?

                val downloadDir: File? = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                // The name is resolved against the public Downloads directory, and a file that
                // does not exist is ignored without any message.
                val file = File(downloadDir, fileName)
                if (file.exists()) {
                    activity.openFile(file)
                }
            }
            6 -> {
                val videoView: View? = value as View?

                activity.pendingCode = activity.window.decorView.systemUiVisibility
                // The current system UI flags and orientation are saved on the activity so that
                // kind 7 can restore them when the video leaves fullscreen.
                activity.pendingRequest = activity.requestedOrientation

                val decor = activity.window.decorView as FrameLayout
                // Both layout sizes are -1, which is MATCH_PARENT, so the video view covers the
                // whole decor view above the existing content.
                decor.addView(videoView, FrameLayout.LayoutParams(-1, -1))

                activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
                // Sensor landscape lets the video turn to either landscape direction.
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
            7 -> {
                val videoView: View? = value as View?

                val decor = activity.window.decorView as FrameLayout
                // The view is removed before the saved values are restored. The restore relies on
                // kind 6 having stored them first, and without that the activity's initial field
                // values are applied.
                decor.removeView(videoView)

                activity.window.decorView.systemUiVisibility = activity.pendingCode
                activity.requestedOrientation = activity.pendingRequest
            }
            8 -> {
                val mode: Int = (value as Number).toInt()
                // The integer is passed unchanged as the window's soft input mode.
                activity.window.setSoftInputMode(mode)
            }
            9 -> {
                val unitValue: Unit? = value as Unit?
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // With no focused view there is no window token, so the keyboard is left as it is.
                val view = activity.currentFocus
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
            10 -> {
                val shareData: ShareData = value as ShareData
                // Branches on the enum ordinal: 0 shares plain text and 1 shares a screenshot of
                // the content view. Any other ordinal throws.
                when (shareData.type.ordinal) {
                    0 -> {
                        // Missing text is shared as an empty string, so the share sheet still
                        // opens.
                        val text: String = shareData.text ?: ""
                        val intent = Intent("android.intent.action.SEND")
                        intent.putExtra("android.intent.extra.TEXT", text)
                        intent.setType("text/plain")
                        intent.addFlags(268435456)
                        activity.startShareIntent(intent)
                    }
                    1 -> {
                        val imageCallback: (Bitmap?) -> Unit = { image -> activity.shareScreenshot(image) }
                        val rootView = activity.window.decorView.findViewById<View>(android.R.id.content)!!
                        val location = IntArray(2)
                        rootView.getLocationInWindow(location)
                        val left = location[0]
                        val top = location[1]
                        val locLeft = location[0] + rootView.width
                        val locTop = location[1] + rootView.height
                        // The rectangle covers the content view's bounds in window coordinates.
                        // For example, a view at (0, 63) sized 1080 by 2200 gives Rect(0, 63,
                        // 1080, 2263).
                        val rect = Rect(left, top, locLeft, locTop)
                        // createBitmap throws for a zero width or height, so this branch needs the
                        // content view to be laid out already.
                        val bitmap = Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888)
                        val window = activity.window
                        val callback = PixelCopyCallback(imageCallback, bitmap)
                        val mainLooper = Looper.getMainLooper()
                        val handler = Handler(mainLooper)
                        // PixelCopy works asynchronously and delivers its result through the
                        // handler on the main looper. PixelCopyCallback holds both the share
                        // lambda and the target bitmap.
                        PixelCopy.request(window, rect, bitmap, callback, handler)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            11 -> {
                val channelId: String? = value as String?
                val intent = Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS")
                // The package extra here is a fixed literal rather than activity.packageName,
                // unlike kind 14. The channel id chooses which channel's settings page opens.
                intent.putExtra("android.provider.extra.APP_PACKAGE", "ru.yandex_team.calendar_app")
                intent.putExtra("android.provider.extra.CHANNEL_ID", channelId)
                activity.startActivity(intent)
            }
            12 -> {
                val unitValue: Unit? = value as Unit?
                val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                intent.putExtra("android.provider.extra.APP_PACKAGE", "ru.yandex_team.calendar_app")
                activity.startActivity(intent)
            }
            13 -> {
                val value = value as String?

                val uri = Uri.parse(value)
                // Routing depends on the URI scheme: content URIs are viewed directly, file URIs
                // are wrapped by the app's FileProvider, and anything else goes through activity
                // resolution.
                if (uri.scheme == "content") {
                    val contentUri = Uri.parse(value)

                    val mime: String?
                    val resolved = activity.contentResolver.getType(contentUri)
                    // An unknown content type falls back to the wildcard MIME type, so a generic
                    // viewer can still match.
                    mime = resolved ?: "*/*"

                    val i = Intent(Intent.ACTION_VIEW)
                    i.setDataAndType(contentUri, mime)
                    i.setFlags(268435457)

                    // If no activity can view the content, the downloads screen opens instead.
                    val resolveInfo = i.resolveActivity(activity.packageManager)
                    if (resolveInfo != null) {
                        activity.startActivity(i)
                    } else {
                        activity.openDownloads()
                    }
                } else if (uri.scheme == "file") {
                    val filePath = uri.path!!
                    val file = File(filePath)

                    val authority = activity.packageName + ".fileprovider"
                    // The authority must match the provider the app declares. getUriForFile throws
                    // IllegalArgumentException for a file outside the provider's configured paths.
                    val contentUri = FileProvider.getUriForFile(activity, authority, file)

                    var mimeType = activity.contentResolver.getType(contentUri)
                    // MIME type lookup goes from the content resolver to the file extension and
                    // then to application/octet-stream. For example, report.pdf yields
                    // application/pdf when the resolver returns null.
                    if (mimeType == null) {
                        val extension = file.extension
                        val extensionMime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                        mimeType = extensionMime ?: "application/octet-stream"
                    }

                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(contentUri, mimeType)
                    // The read grant lets the receiving app open the provider URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                    try {
                        activity.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // When no app can open the file, a toast event is queued instead of
                        // letting the exception escape. The trySend result is not checked.
                        activity.viewModel.toastManager.events.trySend(
                            ToastResource(
                                2131952215,
                                0
                            )
                        )
                    }
                } else {
                    val intent = Intent("android.intent.action.VIEW", uri)
                    val packageManager = activity.packageManager
                    // MATCH_DEFAULT_ONLY limits results to activities that accept the default
                    // category, the same ones startActivity can reach.
                    val resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

                    // When nothing handles the URI, or the top match is the app's own package
                    // literal, the URI goes to the browser helper so the link is not handed back
                    // to the app itself.
                    if (resolveInfoList.isEmpty() || resolveInfoList.first().activityInfo.packageName == "ru.yandex_team.calendar_app") {
                        try {
                            activity.openUriInBrowser(uri)
                        } catch (e: ActivityNotFoundException) {
                            // setFlags changes and returns the same intent object, so this retries
                            // the plain view intent with the new flags.
                            val browserIntent = intent.setFlags(402653184)
                            try {
                                activity.startActivity(browserIntent)
                            } catch (e2: ActivityNotFoundException) {
                                activity.viewModel.toastManager.events.trySend(
                                    ToastResource(
                                        2131952215,
                                        0
                                    )
                                )
                            }
                        }
                    } else {
                        // Otherwise the first resolved package is targeted explicitly, so no
                        // chooser is shown.
                        val packageName = resolveInfoList.first().activityInfo.packageName
                        val intent2 = Intent("android.intent.action.VIEW", uri)
                        val finalIntent = intent2.setPackage(packageName).setFlags(402653184)
                        try {
                            activity.startActivity(finalIntent)
                        } catch (e2: ActivityNotFoundException) {
                            activity.viewModel.toastManager.events.trySend(
                                ToastResource(
                                    2131952215,
                                    0
                                )
                            )
                        }
                    }
                }
            }
            14 -> {
                val unitValue: Unit? = value as Unit?
                if (Build.VERSION.SDK_INT <= 32) {
                    val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                    intent.addFlags(268435456)
                    intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                    activity.startActivity(intent)
                } else {
                    val permission = "android.permission.POST_NOTIFICATIONS"
                    val checkResult = activity.checkSelfPermission(permission)
                    // When the permission is already granted, the branch only logs and sends no
                    // request.
                    if (checkResult == PackageManager.PERMISSION_GRANTED) {
                        Timber.d("Notifications permission granted")
                    } else {
                        val shouldShowRationale = activity.shouldShowRequestPermissionRationale(permission)
                        val launcher = activity.notificationPermissionLauncher
                        if (shouldShowRationale) {
                            launcher.launch(permission)
                        } else {
                            launcher.launch(permission)
                        }
                    }
                }
            }
            15 -> {
                val unitValue: Unit? = value as Unit?
                val scope = activity.applicationCoroutineScope
                // The pin request is launched in the activity's application coroutine scope on
                // Dispatchers.Default, not in the collecting coroutine, so cancelling this
                // collector does not cancel it.
                scope.launch(Dispatchers.Default) {
                    val pinner = GlanceAppWidgetManager(activity)
                    // The three nulls pass no extra options to the pin request.
                    pinner.requestPinGlanceAppWidget(CalendarWidgetReceiver::class.java, null, null, null)
                }
            }
            16 -> {
                val enabled: Boolean = value as Boolean
                if (enabled) {
                    activity.deferredHost.value.a.C()
                    activity.deferredHost.value.a.J()
                } else {
                    activity.deferredHost.value.a.K()
                }
            }
            17 -> {
                val data: Boolean = value as Boolean
                if (data) {
                    // The same flag value is added or cleared, so a true event followed by a false
                    // event returns that window flag to unset.
                    activity.window.addFlags(128)
                } else {
                    activity.window.clearFlags(128)
                }
            }
            else -> {
                val args: BottomSheetArgs = value as BottomSheetArgs
                val fragment = SlothWebFragment()
                // The arguments travel in the fragment's Bundle under the key "args". bundleOf
                // throws IllegalArgumentException if BottomSheetArgs is not a type a Bundle can
                // hold.
                fragment.arguments = bundleOf("args" to args)
                // A new fragment is created for each event and shown with a null tag, so repeated
                // events add separate sheets.
                fragment.show(activity.supportFragmentManager, null)
            }
        }
    }
}
