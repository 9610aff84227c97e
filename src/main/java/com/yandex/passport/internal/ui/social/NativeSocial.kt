/*
 * Wraps an Intent in a task keyed "native_social", compared by that Intent.
 */
package com.yandex.passport.internal.ui.social

import android.content.Intent

internal data class NativeSocial(val nativeSocialIntent: Intent) : StoreLifecycleTask("native_social")
