/*
 * Turns fetched position records into a map keyed by login, holding English and Russian positions
 * and full names.
 */
package tray

import tray.domain.TrayPositionDomain

class TrayPositionLoader(
    private val fetcher: TrayPositionFetcher,
) {
    // A failed request yields an empty map instead of an error.
    suspend fun loadPositionMap(logins: Set<String>): Map<String, TrayPositionDomain> {
        return runCatching { fetcher.fetchPositions(logins) }
            .getOrNull()
            ?.associate {
                it.login to TrayPositionDomain(
                    positionEn = it.position.en,
                    positionRu = it.position.ru,
                    fullNameEn = it.fullName.en,
                    fullNameRu = it.fullName.ru,
                )
            }
            ?: emptyMap()
    }
}
