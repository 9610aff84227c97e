package app.messaging

/**
 * Which push service issued a token.
 */
enum class MessagingTokenType {
    FIREBASE,
    HUAWEI,
}
