package util

import androidx.lifecycle.LifecycleCoroutineScope
import com.yandex.passport.internal.impl.PassportApiImpl
import kotlinx.coroutines.flow.MutableSharedFlow

/** What the host's two auto-login callbacks share: the SDK's API, the scope and the results' flow. */
class AutoLoginState {
    @JvmField var passportApi: PassportApiImpl? = null
    @JvmField var lifecycleScope: LifecycleCoroutineScope? = null
    @JvmField var results: MutableSharedFlow<Any?>? = null
}
