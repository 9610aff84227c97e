/*
 * Renders the bouncer's error screen. bindState fills the details panel from an ErrorUiState, the
 * package name, the device id and the current time. It also wires the back button to send a cancel
 * wish, and makes a tap on the slab image copy the shown details to the clipboard and show a
 * toast. The orientationLock field is the only state shared across calls: showErrorSlab sets it
 * and onDestroy releases it.
 */
package com.yandex.passport.internal.ui.bouncer.error

import com.yandex.passport.internal.ui.bouncer.model.BouncerEffectImpl
import android.content.ClipData
import android.widget.Toast
import com.yandex.passport.R
import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.clipboard.ClipboardManagerHolder
import com.yandex.passport.internal.ui.ActivityOrientationController
import com.yandex.passport.internal.ui.OrientationLock
import com.yandex.passport.internal.ui.OrientationType
import com.yandex.passport.internal.ui.bouncer.WishDispatcher
import com.yandex.passport.internal.ui.bouncer.model.ErrorUiState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import slab.ItemViewBase
import slab.Subscope

internal class ErrorPresenter(
    private val ui: ErrorScreenLayout,
    val wishSource: WishDispatcher,
    private val applicationDetailsProvider: ApplicationDetailsProvider,
    private val analyticalIdentifiersProvider: AnalyticalIdentifiersProvider,
    private val clipboardController: ClipboardManagerHolder,
    private val activityOrientationController: ActivityOrientationController,
) : ItemViewBase<Any?>() {
    private var orientationLock: OrientationLock? = null

    override fun onDestroy() {
        super.onDestroy()
        // Releasing and clearing the lock here ends the orientation hold taken in showErrorSlab,
        // so the hold does not outlive the presenter.
        orientationLock?.close()
        orientationLock = null
    }

    override fun getUi() = ui

    /**
     * Each call takes a fresh lock for ERROR_SLAB and closes any earlier lock.
     */
    override fun showErrorSlab() {
        super.showErrorSlab()
        orientationLock?.close()
        orientationLock = activityOrientationController.lockOrientation(OrientationType.ERROR_SLAB)
    }

    override fun bindState(state: Any, subscope: Subscope): Any {
        // The cast throws ClassCastException for any state that is not an ErrorUiState.
        state as ErrorUiState
        with(ui) {
            messageLayout.backButton.setOnClickListener {
                wishSource.sendWish(BouncerEffectImpl.cancel)
            }
            with(detailsLayout) {
                appIdText.text = applicationDetailsProvider.packageName
                val deviceId = analyticalIdentifiersProvider.getIdentifiers().deviceId
                // When no device id is available the field is shown empty.
                deviceIdText.text = deviceId?.value ?: ""
                // For example, tag net and description timeout give the text Error(net, timeout).
                detailsText.text = "Error(${state.tag}, ${state.description})"
                // The stamp is the time of binding, formatted as hour:minute, zone name, then
                // day.month.year in the default locale.
                datetimeText.text = Calendar.getInstance().time
                    .let { SimpleDateFormat("HH:mm (z) dd.MM.yyyy", Locale.getDefault()).format(it) }
                    .toString()
            }
            // The copy reads the text back from the views rather than from state, so the clipboard
            // holds exactly what is on screen.
            detailsLayout.slabImage.setOnClickListener {
                fun copy() {
                    // The order is datetime, app id, details and device id, one per line with no
                    // trailing newline.
                    val text = buildString {
                        with(ui.detailsLayout) {
                            append(datetimeText.text)
                            append("\n")
                            append(appIdText.text)
                            append("\n")
                            append(detailsText.text)
                            append("\n")
                            append(deviceIdText.text)
                        }
                    }
                    val clipboardData = ClipData.newPlainText("errorInfo", text)
                    // If no clipboard manager is available nothing is copied, but the toast below
                    // is still shown.
                    clipboardController.clipboardManager?.primaryClip = clipboardData

                    Toast.makeText(
                        ui.ctx,
                        ui.ctx.getString(R.string.passport_error_slab_toast_text),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
                copy()
            }
        }
        // Binding yields no value of its own, so Unit is returned.
        return Unit
    }

}
