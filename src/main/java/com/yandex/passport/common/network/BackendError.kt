/*
 * Names the error codes the backend sends. With kotlinx.serialization, each constant is read from
 * and written as the exact string in its @SerialName, not as its Kotlin name.
 */
package com.yandex.passport.common.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Error codes the backend sends in its error bodies.
 */
@Serializable
public enum class BackendError {
	@SerialName("invalid_grant") INVALID_GRANT,
	@SerialName("oauth_token.invalid") OAUTH_TOKEN_INVALID,
	@SerialName("number_for_picture_challenge_needed") NUMBER_FOR_PICTURE_CHALLENGE_NEEDED,
	@SerialName("phone_number.already_confirmed") PHONE_NUMBER_ALREADY_CONFIRMED_ERROR,
	@SerialName("sessionid.invalid") SESSIONID_INVALID,
	@SerialName("tracks.too_many") TOO_MANY_TRACKS,
	@SerialName("track.not_found") TRACKS_NOT_FOUND,
}
