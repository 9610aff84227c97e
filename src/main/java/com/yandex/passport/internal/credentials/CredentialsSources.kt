/*
 * The SDK's built-in client credential lists. Their entries are hidden by the code and exist
 * nowhere in this build, so each list is empty: a client id is never matched here and the
 * credentials the host application gave for the environment are used (CredentialsProvider).
 */
package com.yandex.passport.internal.credentials

internal object CredentialsSources {
    val PRODUCTION: () -> List<Credentials3> = { emptyList() }
    val TESTING: () -> List<Credentials3> = { emptyList() }
    val CLIENT_CREDENTIALS: () -> List<Credentials3> = { emptyList() }
}
