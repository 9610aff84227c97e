/*
 * Gson model of one calendar session: user id, nonce, locale, version, connection id, OAuth token,
 * online flag and user identity. Each field uses the JSON name in its FieldName annotation, such
 * as "OAuthToken".
 */
package ru.yandex.team.app.clean.features.calendar.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as FieldName

/**
 * locale is the only parameter with a default, "en"; every other value must be passed in.
 */
@Keep
public class SessionConfig(
  @FieldName("uid")
  public val uid: Long,
  @FieldName("nonce")
  public val nonce: String,
  @FieldName("locale")
  public val locale: String = "en",
  @FieldName("version")
  public val version: String,
  @FieldName("connectionId")
  public val connectionId: String,
  @FieldName("OAuthToken")
  public val oAuthToken: String,
  @FieldName("isOnline")
  public val isOnline: Boolean,
  @FieldName("displayName")
  public val displayName: String,
  @FieldName("login")
  public val login: String,
  @FieldName("email")
  public val email: String
)
