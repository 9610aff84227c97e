package app.serial

import kotlinx.serialization.Serializable

/** The tray api's list: the widget's title, the task sources and the open tasks. */
@Serializable
data class TrayResponseApi(
    val header: TrayLocalizable,
    val sources: List<TraySourceApi>,
    val tasks: List<TrayTaskApi>,
)
