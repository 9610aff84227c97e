package mediastore

import android.content.Context
import android.net.Uri
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.stream.QMediaStoreUriLoader
import java.io.File

/**
 * Glide's loader of media-store Uris (it reads a file path where the app may, else the Uri);
 * Glide keeps its constructor to its own package.
 */
@Suppress("FunctionName")
fun <T> MediaUriLoader(
    context: Context,
    fileLoader: ModelLoader<File, T>,
    uriLoader: ModelLoader<Uri, T>,
    dataClass: Class<T>,
): ModelLoader<Uri, T> {
    val constructor = QMediaStoreUriLoader::class.java.getDeclaredConstructor(
        Context::class.java, ModelLoader::class.java, ModelLoader::class.java, Class::class.java,
    )
    constructor.isAccessible = true
    @Suppress("UNCHECKED_CAST")
    return constructor.newInstance(context, fileLoader, uriLoader, dataClass) as ModelLoader<Uri, T>
}
