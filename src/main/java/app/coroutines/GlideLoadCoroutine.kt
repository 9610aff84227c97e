package app.coroutines

import com.bumptech.glide.Glide

/**
 * Prepares the security manager before download, and records the image only after get() blocks
 * until the download ends.
 */
suspend fun GlideLoadCoroutine(img: OnboardingImageCache, onboardingImage: String) {
    img.networkSecurityManager.refreshSecureState()
    Glide.with(img.context).downloadOnly().load(onboardingImage).submit().get()
    img.loadImages(onboardingImage)
}
