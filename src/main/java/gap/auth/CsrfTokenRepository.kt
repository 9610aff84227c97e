package gap.auth

/**
 * Репозиторий для работы с CSRF-токенами
 *
 * @param fetcher Загрузчик токенов
 */
class CsrfTokenRepository(
    val fetcher: CsrfTokenFetcher
) {
    /**
     * Безопасно получить CSRF-токен (не бросает исключений)
     * @return Результат с токеном или ошибкой
     */
    suspend fun fetchCsrfTokenSafely(): Result<String> {
        // Both request failures and a missing cookie become a failed Result instead of being
        // thrown.
        return runCatching { fetcher.fetchCsrfToken() }
    }
}
