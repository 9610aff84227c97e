package tray

import tray.domain.TrayPositionDomain

class TrayPositionLoader(
    private val fetcher: TrayPositionFetcher,
) {
    // A failed request yields an empty map instead of an error.
    suspend fun loadPositionMap(logins: Set<String>): Map<String, TrayPositionDomain> {
        // Any failure, including a body that does not parse as the expected list, ends as an empty
        // map.
        return runCatching { fetcher.fetchPositions(logins) }
            .getOrNull()
            ?.associate {
                it.login to TrayPositionDomain(
                    enPosition = it.position.en,
                    ruPosition = it.position.ru,
                    enFullName = it.fullName.en,
                    ruFullName = it.fullName.ru,
                )
            }
            ?: emptyMap()
    }
}
