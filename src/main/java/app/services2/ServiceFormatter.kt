/*
 * Turns a ServiceModel into a ServiceVO for display, choosing the Russian or English title, icon
 * and push-event titles by a flag fixed when the formatter is built.
 */
package app.services2

import app.locale.LanguageResolver
import app.services.visibility.ServiceModel
import app.services3.ServicePushSettingsVO as PushSettings
import app.services3.ServicePushSettingsEventVO as PushSettingsEvent
import app.services3.ServiceVO as ServiceInfo2

class ServiceFormatter(localeProvider: LanguageResolver) {
    /**
     * Compares the language code by value; it is read once at construction and never updated.
     */
    private val isRussian = localeProvider.currentLanguage() == "ru"

    fun format(service: ServiceModel): ServiceInfo2 {
        val title = if (isRussian) service.titleRu else service.titleEn
        val iconUrl = if (isRussian) service.iconRu else service.iconEn
        // Push settings stay null when the model has none; otherwise each event keeps its key and
        // takes the title in the chosen language, collected into a new ArrayList.
        val push = service.pushSettings?.let { channelModel ->
            PushSettings(
                tag = channelModel.tag,
                events = channelModel.events.mapTo(ArrayList()) { event ->
                    PushSettingsEvent(
                        key = event.key, title = if (isRussian) event.settingsTitleRu else event.settingsTitleEn
                    )
                }
            )
        }
        // Key, local icon, host and start route are copied unchanged; only the title, the icon and
        // the push titles depend on the language.
        return ServiceInfo2(
            key = service.key,
            title = title,
            icon = iconUrl,
            localIcon = service.localIcon,
            mainHost = service.mainHost,
            startRoute = service.startRoute,
            pushSettings = push
        )
    }
}
