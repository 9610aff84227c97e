/*
 * Declares an asynchronous license check for one content id, whose result arrives through a
 * Future.
 */
package ru.yandex.video.ott.data.repository

import java.util.concurrent.Future

import ru.yandex.video.ott.data.exception.ForbiddenByLicenseException

interface LicenseCheckerRepository {

    @Throws(ForbiddenByLicenseException::class)
    fun checkLicense(contentId: String): Future<Unit>

}
