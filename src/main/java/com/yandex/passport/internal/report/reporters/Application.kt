/*
 * Holds an app's id, version, two AccountParams values and its signature info.
 */
package com.yandex.passport.internal.report.reporters

internal data class Application(
    val appId: String,
    val version: String,
    val amManifestVersion: AccountParams,
    val amProviderVersion: AccountParams,
    val signatureInfo: String
)
