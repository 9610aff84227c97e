/*
 * Holds an optional display name for a task keyed "native_mail_password".
 */
package com.yandex.passport.internal.ui.social

internal data class NativeMailPassword(val primaryDisplayName: String?) : StoreLifecycleTask("native_mail_password")
