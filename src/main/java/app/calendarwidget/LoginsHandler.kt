package app.calendarwidget

import app.image.BitmapStorage
import app.image.ImageLoader
import io.ktor.http.Url

/**
 * Keeps the avatars of the calendar widget's participants on disk (a widget can't load an image
 * from the network), each fetched once with the user's token and cached under the login.
 */
class LoginsHandler(
    private val imageLoader: ImageLoader,
    private val storage: BitmapStorage,
    private val avatarHost: Url,
) {
    suspend fun handle(logins: Set<String>) {
        for (login in logins) {
            val fileName = "avatar_$login.png"
            if (storage.getFile(fileName) != null) continue
            // A failed load leaves this avatar out; the others are still fetched.
            val bitmap = runCatching {
                imageLoader.loadImage("$avatarHost/api/v1/user/$login/avatar/80.jpg", AVATAR_SIZE, AVATAR_SIZE, AVATAR_SIZE)
            }.getOrNull() ?: continue
            storage.saveBitmap(bitmap, fileName)
        }
    }

    private companion object {
        /** The widget's avatar size in dp; round at this radius. */
        const val AVATAR_SIZE = 32f
    }
}
