package app.navigation2

import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import ru.yandex.team.app.clean.app.AppActivity

/**
 * Kind 16 of the merged DispatchingLambda kept apart (the rest of that class waits on other parts):
 * saves the screenshot [arg] of the activity [target] to its cache and shares it.
 */
class ScreenshotShareLambda(
    val target: Any?,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return run {
            val bitmap = arg as Bitmap?
            if (bitmap != null) {
                val activity = target as AppActivity
                val directory = File(activity.cacheDir, "images")
                directory.mkdirs()
                // A fixed file name means each share overwrites the previous image instead of
                // filling the cache.
                val file = File(directory, "share_image.png")
                FileOutputStream(file).use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                }
                // The authority must match the FileProvider declared for this package, or
                // getUriForFile throws.
                val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
                val intent = Intent()
                intent.action = "android.intent.action.SEND"
                intent.putExtra("android.intent.extra.STREAM", uri)
                intent.type = "image/png"
                // Read permission lets the receiving app open the content URI without access
                // to the cache directory.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.launchIntent(intent)
            }
            Unit
        }
    }
}
