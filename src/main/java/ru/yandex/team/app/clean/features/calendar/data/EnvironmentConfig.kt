/*
 * Gson model of environment flags and strings for the calendar. Each field is written under the
 * JSON name in its FieldName annotation, which is an alias of SerializedName. For example,
 * browserName is written as "BrowserName" and os as "OSFamily".
 */
package ru.yandex.team.app.clean.features.calendar.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as FieldName

@Keep
public class EnvironmentConfig(
  @FieldName("nonCloseable")
  public val nonCloseable: Boolean = false,
  @FieldName("isStaticPage")
  public val isStaticPage: Boolean = true,
  @FieldName("isCorp")
  public val isCorp: Boolean = true,
  @FieldName("isProd")
  public val isProd: Boolean = true,
  @FieldName("isDev")
  public val isDev: Boolean = false,
  @FieldName("isTouch")
  public val isTouch: Boolean = true,
  @FieldName("isMobileApp")
  public val isMobileApp: Boolean = true,
  @FieldName("isYteamApp")
  public val isYteamApp: Boolean = true,
  @FieldName("appType")
  public val appType: String = "android",
  @FieldName("host")
  public val host: String,
  @FieldName("BrowserName")
  public val browserName: String = "aphone",
  @FieldName("OSFamily")
  public val os: String = "android",
  @FieldName("envType")
  public val envType: String = "production",
  @FieldName("isYteamOpenStaffAsExternalLink")
  public val isYteamOpenStaffAsExternalLink: Boolean = true,
  @FieldName("isYteamNewEventForm")
  public val isYteamNewEventForm: Boolean = false,
)
