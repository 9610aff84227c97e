/*
 * Holds the popup mode, corner radius, margins, height and animation choice, passed on as a
 * lifecycle task.
 */
package com.yandex.passport.internal.sloth.performers.almevo

internal data class SetPopupSize(
    val mode: String?,
    val cornerRadius: Float?,
    val horizontalMargins: Float?,
    val verticalMargins: Float?,
    val height: Float?,
    val animate: Boolean
) : StoreLifecycleTask
