/*
 * Serializable platform block of the static config. The two-argument constructor fixes id as
 * android, turns darkTheme off and sets constant bundle and app version strings.
 */
package app.icons

import kotlinx.serialization.Serializable

@Serializable
public data class StaticConfigPlatform(
    public val id: String,
    public val darkTheme: Boolean = false,
    public val bundleVersion: String,
    public val appVersion: String,
    public val lang: String,
    public val deviceId: String
) {
    public constructor(lang: String, deviceId: String) : this("android", false, "1130", "2.14.0", lang, deviceId)

    public companion object
}
