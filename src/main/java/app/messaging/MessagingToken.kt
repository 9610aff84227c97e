/*
 * Pairs a token string with its MessagingTokenType, compared by value.
 */
package app.messaging

data class MessagingToken(
	val value: String,
	val type: MessagingTokenType
)
