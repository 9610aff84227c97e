package com.yandex.passport.internal.network.client

import com.yandex.passport.api.Gender
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.entities.PersonProfile
import com.yandex.passport.internal.network.exception.ApiException
import okhttp3.Response
import org.json.JSONObject

/**
 * Reads the backend's JSON answer; an answer with a "status" of "error" fails with the first error
 * it names (or its "error" field).
 */
internal fun readBackendJson(response: Response): JSONObject {
    val json = JSONObject(response.body?.string().orEmpty())
    if (json.optString("status") == "error" || (json.has("error") && !json.has("status"))) {
        val errors = json.optJSONArray("errors")
        val error = if (errors != null && errors.length() > 0) errors.getString(0) else json.optString("error")
        throw ApiException(error)
    }
    return json
}

/** Reads the track id a track-starting request answers with. */
object TrackWithUidResponseParser : (Response) -> String {
    override fun invoke(response: Response): String = readBackendJson(response).getString("track_id")
}

/** Reads an answer that carries nothing but its status. */
object VoidResponseParser : (Response) -> Unit {
    override fun invoke(response: Response) {
        readBackendJson(response)
    }
}

/** Parsers of the answers the backend client's callers read. */
object ClientResponseParsers {
    /** The account's person profile, as the profile request answers it. */
    @JvmField
    val PERSON_PROFILE: (Response) -> PersonProfile = { response ->
        val json = readBackendJson(response)
        val names = json.optJSONArray("display_names")
        PersonProfile(
            displayName = json.optString("display_name").takeIf { json.has("display_name") },
            firstName = json.optString("firstname").takeIf { json.has("firstname") },
            lastName = json.optString("lastname").takeIf { json.has("lastname") },
            birthday = json.optString("birthday").takeIf { json.has("birthday") },
            gender = when (json.optString("gender")) {
                "m", "male" -> Gender.MALE
                "f", "female" -> Gender.FEMALE
                else -> null
            },
            displayNames = names?.let { array -> ArrayList((0 until array.length()).map { array.getString(it) }) },
        )
    }
}

/** Reads the master token a mail box's sign-in answers with. */
fun parseMailishAuthResponse(response: Response): MasterToken =
    MasterToken(readBackendJson(response).getString("access_token"))

/** Reads the master token an external mail box's (IMAP/SMTP) sign-in answers with. */
fun parseMailishAuthResponseExt(response: Response): MasterToken = parseMailishAuthResponse(response)
