package app.image

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapStorage(val context: Context) {
    /** Writes the bitmap as PNG into the cache directory under fileName; returns its path. */
    @Suppress("UNCHECKED_CAST")
    suspend fun saveBitmap(bitmap: Bitmap, fileName: String): String =
        withContext(Dispatchers.IO, PngCacheWriter(this, fileName, bitmap, null) as suspend CoroutineScope.() -> String)

    /** The path of fileName in the cache directory, or null when it is not cached. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getFile(fileName: String): String? =
        withContext(Dispatchers.IO, CachedFileLookup(this, fileName, null) as suspend CoroutineScope.() -> String?)
}
