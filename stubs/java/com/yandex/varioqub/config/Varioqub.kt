// Stand-in for the experiments service client (Varioqub), which can't be had here. It keeps the
// settings and defaults it is given; a fetch succeeds at once and reads the experiments' values from
// the JSON object in the file that the setting (system property) "varioqub.config" names, if any
// (a value that is itself JSON is served as its text, e.g. "onboardings"); activateConfig applies
// them, and getString reads them. With no such file there are no experiments and the defaults stay.
package com.yandex.varioqub.config

import android.content.Context
import com.yandex.varioqub.config.impl.VarioqubConfig
import java.io.File
import org.json.JSONObject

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
            fetched = readConfigFile()
            listener.onSuccess()
        }
    }

    @Volatile
    private var fetched: Map<String, String> = emptyMap()

    private fun readConfigFile(): Map<String, String> {
        val file = System.getProperty("varioqub.config")?.let(::File)?.takeIf { it.isFile } ?: return emptyMap()
        val values = JSONObject(file.readText())
        return values.keys().asSequence().associateWith { values.get(it).toString() }
    }

    @JvmStatic
    fun activateConfig() {
        activeConfig = VarioqubConfig(fetched)
    }

    @JvmStatic
    fun getString(key: String, defaultValue: String): String = activeConfig.flags[key] ?: defaultValue
}
