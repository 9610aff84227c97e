/*
 * Decides which onboarding entries can be shown and pre-fetches their images. The entries come
 * from the cached layout feature under the onboarding key. downloadImages collects the first and
 * second image URLs of the enabled entries and fetches only those the image cache lacks, reporting
 * each outcome to analytics. filterUnavailable keeps the entries that match the version range, are
 * not yet recorded as shown, have every image cached and are marked available, so an entry only
 * appears once its images have been downloaded.
 */
package app.onboarding

import analytics.AnalyticsReporter
import android.content.Context
import app.coroutines.OnboardingImageCache
import app.coroutines.StorageHolder
import tracking.AnalyticsError
import tracking.AnalyticsSource
import tracking.Platform
import kotlinx.coroutines.flow.first
import layout.FeatureRepository
import layout.LayoutKey
import onboarding.serializer.OnboardingData
import onboarding.serializer.OnboardingLayout
import app.notifications.NotificationChannelsManager
import model.AndroidVersion as AppVersion

/**
 * Holds no state of its own: every call reads the layout flow and the image flow again with
 * first(), so results reflect what those flows hold at call time.
 */
class OnboardingImageRepository(
    context: Context,
    private val preferencesOnboardingDataSource: StorageHolder,
    private val imagesRemoteDataSource: OnboardingImageCache,
    private val pushNotificationRepository: NotificationChannelsManager,
    private val analytics: AnalyticsReporter,
    private val layoutManagerRepository: FeatureRepository
) {
    /** The store of the shown onboardings, as the main view model reads it. */
    val localDataSource: StorageHolder get() = preferencesOnboardingDataSource

    suspend fun downloadImages() {
        // Suspends until the layout flow emits a non-null value, so downloading cannot start
        // before a layout is cached.
        val onboardings = loadOnboardings()
        // get set of images in cache
        val photos = imagesRemoteDataSource.imagesFlow.first()
        // parse and then filter all required images
        val images = onboardings
            .filter { it.isEnabled }
            .map { data -> data.images.map { it.firstUrl } + data.images.map { it.secondUrl } }
            .flatten()
            .filterNotNull()
            .distinct()
            .let { if (photos.isEmpty()) it else it.filter { url -> url !in photos } }
        // download images to cache
        if (images.isNotEmpty()) {
            analytics.reportEvent(
                "lm_onboardings_download_images",
                "layout_manager",
                AnalyticsSource,
                "Идем грузить картинки онбординга",
                setOf(Platform.ANDROID)
            )
            // Each URL is wrapped in runCatching, so one failed download is reported and the loop
            // goes on to the remaining URLs.
            images.forEach { url ->
                kotlin.runCatching {
                    imagesRemoteDataSource.downloadImage(url)
                }.onSuccess {
                    analytics.reportEvent(
                        "lm_onboardings_download_image_success",
                        "layout_manager",
                        AnalyticsSource,
                        "Успешная загрузка картинки онбординга",
                        setOf(Platform.ANDROID),
                        "url" to url
                    )
                }.onFailure {
                    analytics.reportEvent(
                        "lm_onboardings_download_image_error",
                        "layout_manager",
                        AnalyticsError(it),
                        "Ошибка загрузки картинки онбординга",
                        setOf(Platform.ANDROID)
                    )
                }
            }
        }
    }

    suspend fun loadOnboardings(): List<OnboardingData> {
        // first with a predicate waits past null emissions and returns the first non-null one.
        val result = layoutManagerRepository.getCachedFeatureFlow(LayoutKey.Onboarding, false)
            .first { it != null }
        // Null data gives an empty list, but non-null data of a type other than OnboardingLayout
        // makes the cast throw.
        return (result?.data as OnboardingLayout?)?.onboardings ?: emptyList()
    }

    /**
     * Enabled onboardings whose min/max version range includes the app version.
     */
    suspend fun filterByVersion(): List<OnboardingData> =
        loadOnboardings()
            .filter { it.isEnabled }
            .filter { data -> data.maxVersion?.let { AppVersion.parse("2.14.0") <= it } ?: true }
            .filter { data -> data.minVersion?.let { AppVersion.parse("2.14.0") >= it } ?: true }

    suspend fun filterUnavailable(): List<OnboardingData> {
        val onboardings = filterByVersion()
        val photos = imagesRemoteDataSource.imagesFlow.first()

        // Shown ids are kept as strings, so the numeric id is converted before the check. An entry
        // passes the image check if every non-null URL is cached. With a cache of {a}, images [(a,
        // null)] pass but [(a, b)] fail. An entry with no images always passes, because all on an
        // empty list is true.
        return onboardings
            .filter { it.id.toString() !in preferencesOnboardingDataSource.storage.ids }
            .filter { images ->
                images.images.all {
                    ((it.firstUrl == null) || (it.firstUrl in photos)) &&
                            ((it.secondUrl == null) || (it.secondUrl in photos))
                }
            }
            .filter { it.isAvailable }
    }
}
