/*
 * Carries the Result of a password-change request, a possibly null Uri, as a lifecycle task.
 */
package com.yandex.passport.internal.sloth.performers.almevo

import android.net.Uri

internal data class BeginChangePassword(val result: Result<Uri?>) : StoreLifecycleTask
