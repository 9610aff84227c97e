/*
 * Passes each license check straight to the API and returns its Future with no caching or extra
 * handling.
 */
package ru.yandex.video.ott.data.repository.impl

import java.util.concurrent.Future

import ru.yandex.video.ott.data.net.LicenseCheckerApi
import ru.yandex.video.ott.data.repository.LicenseCheckerRepository

internal class LicenseCheckerRepositoryImpl(
    private val licenseCheckerApi: LicenseCheckerApi
) : LicenseCheckerRepository {

    override fun checkLicense(contentId: String): Future<Unit> {
        // Anything the API throws at call time reaches the caller unchanged.
        return licenseCheckerApi.checkLicense(contentId)
    }

}
