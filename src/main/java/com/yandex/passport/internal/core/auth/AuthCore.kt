package com.yandex.passport.internal.core.auth

import android.content.Context
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.usecase.RevokeMasterTokenHolder

/**
 * The process component's authenticator (getAuthenticator): the application context, the master
 * token revocation and the SDK's database it works with. Nothing in the build asks the component
 * for it yet, so it has no members of its own.
 */
internal class AuthCore(
    val context: Context,
    val revokeMasterTokenHolder: RevokeMasterTokenHolder,
    val databaseHelper: DatabaseHelper,
)
