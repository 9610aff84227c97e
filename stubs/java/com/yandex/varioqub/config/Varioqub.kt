// Stand-in for the experiments service client (Varioqub), which can't be had here. It keeps the
// settings and defaults it is given and answers every fetch with no experiments: the listener
// hears success at once and activateConfig has nothing to apply, so the defaults stay in force.
package com.yandex.varioqub.config

import android.content.Context
import com.yandex.varioqub.config.impl.VarioqubConfig

object Varioqub {
    @Volatile
    var settings: VarioqubSettings? = null
        private set

    @Volatile
    var defaultsResId: Int? = null
        private set

    @Volatile
    var activeConfig: VarioqubConfig = VarioqubConfig()
        private set

    @JvmStatic
    fun init(settings: VarioqubSettings, adapter: Any?, context: Context) {
        this.settings = settings
    }

    @JvmStatic
    fun setDefaults(resId: Int) {
        defaultsResId = resId
    }

    @JvmStatic
    fun fetchConfig(listener: OnFetchCompleteListener) {
        if (settings == null) {
            listener.onError("Varioqub is not initialized", FetchError.INTERNAL_ERROR)
        } else {
            listener.onSuccess()
        }
    }

    @JvmStatic
    fun activateConfig() {
        activeConfig = VarioqubConfig()
    }
}
