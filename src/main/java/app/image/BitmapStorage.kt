package app.image

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapStorage(val context: Context) {
    suspend fun saveBitmap(bitmap: Bitmap, fileName: String): Unit = withContext(Dispatchers.IO) {
        // Writes to app-private storage as "<fileName>.png", replacing any existing file of that
        // name; PNG is lossless, so quality 100 is ignored.
        context.openFileOutput("$fileName.png", Context.MODE_PRIVATE).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
    }
}
