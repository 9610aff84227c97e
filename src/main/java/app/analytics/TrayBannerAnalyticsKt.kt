/*
 * Reports tray banner views and modal-window clicks by flattening each event into a parameter
 * array. Every log function passes a fixed event name, the "tray" group, a category object, a
 * description and the Android and iOS platform set, then spreads whatever toAnalyticsParams builds
 * for its event. toAnalyticsParams picks a fixed set of literal keys for each event type and adds
 * that event's counts and names.
 */
package app.analytics

import androidx.compose.ui.layout.layoutId
import hc.AnalyticsParam
import ic.CollectionUtils
import ic.CollectionUtils2
import t0.ModifierChain
import vh.AnalyticsSource
import vh.EventCategory
import vh.Platform
import analytics.AnalyticsReporter

/**
 * This logger uses AnalyticsSource as its category, whereas the three modal click loggers below
 * pass EventCategory.
 */
fun AnalyticsReporter.logTrayBannerShown(banner: SessionLogger) {
    reportEvent(
        "banner_view_yteam_tray_banner_banner",
        "tray",
        AnalyticsSource,
        "Показан виджет трэя",
        CollectionUtils2.toSet(Platform.ANDROID, Platform.IOS),
        *toAnalyticsParams(banner)
    )
}

/**
 * Applies tag through layoutId, so it is stored as the layout id on the returned chain.
 */
fun ModifierChain.withTestTag(tag: String): ModifierChain {
    return layoutId(tag)
}

/**
 * The approval, tab and task loggers differ only in event name, description and event type.
 */
fun AnalyticsReporter.logTrayModalApproval(approval: ModalWindowApproval) {
    reportEvent(
        "button_click_yteam_tray_banner_modal_window_approval",
        "tray",
        EventCategory,
        "Клик на элементы согласования",
        CollectionUtils2.toSet(Platform.ANDROID, Platform.IOS),
        *toAnalyticsParams(approval)
    )
}

fun AnalyticsReporter.logTrayModalTab(tab: ModalWindowTab) {
    reportEvent(
        "button_click_yteam_tray_banner_modal_window_tab",
        "tray",
        EventCategory,
        "Клик на группу",
        CollectionUtils2.toSet(Platform.ANDROID, Platform.IOS),
        *toAnalyticsParams(tab)
    )
}

fun AnalyticsReporter.logTrayModalTask(task: ModalWindowTask) {
    reportEvent(
        "button_click_yteam_tray_banner_modal_window_task",
        "tray",
        EventCategory,
        "Клик на задачу",
        CollectionUtils2.toSet(Platform.ANDROID, Platform.IOS),
        *toAnalyticsParams(task)
    )
}

fun toAnalyticsParams(event: AnalyticsEvent): Array<AnalyticsParam> {
    // Despite its name, this literal fills the object and section keys, not the state key; that
    // key comes from event.state.value.
    val state = "banner"
    val subjectLiteral = "tray_banner"
    val sectionLiteral = "modal_window"
    // Banner events use camelCase count keys (tasksCount), while modal events use snake_case
    // (tasks_count), so renaming either changes the reported names. ModalWindowApproval is the
    // only modal event without section_name.
    val source = when (event) {
        is SessionLogger -> CollectionUtils.mapOf(
            AnalyticsParam("object", state),
            AnalyticsParam("space", "yteam"),
            AnalyticsParam("subject", subjectLiteral),
            AnalyticsParam("section", state),
            AnalyticsParam("state", event.state.value),
            AnalyticsParam("tasksCount", event.tasksCount),
            AnalyticsParam("sourcesCount", event.sourcesCount)
        )
        is SessionInfo -> CollectionUtils.mapOf(
            AnalyticsParam("object", "button"),
            AnalyticsParam("space", "yteam"),
            AnalyticsParam("subject", subjectLiteral),
            AnalyticsParam("section", state),
            AnalyticsParam("link_type", "tray"),
            AnalyticsParam("tasksCount", event.tasksCount),
            AnalyticsParam("sourcesCount", event.sourcesCount)
        )
        is ModalWindowTab -> CollectionUtils.mapOf(
            AnalyticsParam("object", "button"),
            AnalyticsParam("space", "yteam"),
            AnalyticsParam("subject", subjectLiteral),
            AnalyticsParam("section", sectionLiteral),
            AnalyticsParam("screen", "tab"),
            AnalyticsParam("section_name", event.sectionName),
            AnalyticsParam("button_name", event.buttonName.value),
            AnalyticsParam("tasks_count", event.tasksCount),
            AnalyticsParam("sources_count", event.sourcesCount)
        )
        is ModalWindowTask -> CollectionUtils.mapOf(
            AnalyticsParam("object", "button"),
            AnalyticsParam("space", "yteam"),
            AnalyticsParam("subject", subjectLiteral),
            AnalyticsParam("section", sectionLiteral),
            AnalyticsParam("screen", "task"),
            AnalyticsParam("section_name", event.sectionName),
            AnalyticsParam("button_name", event.buttonName.value),
            AnalyticsParam("tasks_count", event.tasksCount),
            AnalyticsParam("sources_count", event.sourcesCount)
        )
        is ModalWindowApproval -> CollectionUtils.mapOf(
            AnalyticsParam("object", "button"),
            AnalyticsParam("space", "yteam"),
            AnalyticsParam("subject", subjectLiteral),
            AnalyticsParam("section", sectionLiteral),
            AnalyticsParam("screen", "approval"),
            AnalyticsParam("button_name", event.buttonName.value),
            AnalyticsParam("tasks_count", event.tasksCount),
            AnalyticsParam("sources_count", event.sourcesCount)
        )
    }

    // Rebuilds each key and value of the map as a parameter, sized to the map so the list never
    // grows. For ModalWindowApproval that means eight entries.
    val params = ArrayList<AnalyticsParam>(source.size)
    for ((key, value) in source) {
        params.add(AnalyticsParam(key, value))
    }

    // The loggers spread this array into reportEvent's trailing parameters.
    return params.toTypedArray()
}
