/*
 * Wraps an Intent in a task keyed "native_mail_oauth", compared by that Intent.
 */
package com.yandex.passport.internal.ui.social

import android.content.Intent

internal data class NativeMail(val nativeSocialIntent: Intent) : StoreLifecycleTask("native_mail_oauth")
