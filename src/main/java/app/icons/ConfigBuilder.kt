/*
 * Serializes one StaticConfig to JSON. Its supported methods are every BridgeRequestType wire
 * name. Its platform block carries the current language and the AppMetrica device id. Its features
 * map has notifications turned off, and its header lists the IconRegistry icon keys.
 */
package app.icons

import android.content.Context
import app.bridge2.BridgeRequestType
import app.locale.LanguageResolver
import app.metrica.AppMetricaDependencies
import io.appmetrica.analytics.AppMetrica
import kotlinx.serialization.json.Json

public class ConfigBuilder(
    private val context: Context,
    private val localeProvider: LanguageResolver,
    private val appMetricaRepository: AppMetricaDependencies
) {

    /**
     * The header height converts 56 dp to pixels using the display density, so density 2.75 gives
     * 154. initialData uses the StaticConfigInitialData defaults.
     */
    public fun buildConfigJson(): String {
        // Формируем список событий
        val events = BridgeRequestType.values().map { it.wireName }

        // Формируем платформу
        val androidConfig = StaticConfigPlatform(
            lang = localeProvider.currentLanguage(),
            deviceId =  AppMetrica.getDeviceId(appMetricaRepository.context).toString()
        )

        // Формируем блок data
        val dataBlock = mapOf(
            "notification" to false
        )

        // Формируем экшен
        val action = StaticConfig(
            supportedMethods = events,
            platform = androidConfig,
            features = dataBlock,
            initialData = StaticConfigInitialData(),
            header = StaticConfigInitialDataHeader(
                icons = (IconRegistry.iconMap as Map<String, Int>).keys.toList(),
                height = (56 * context.resources.displayMetrics.density).toInt()
            )
        )

        return Json.encodeToString(StaticConfig.serializer(), action)
    }

}
