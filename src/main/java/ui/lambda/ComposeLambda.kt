/*
 * Holds twenty-one callback bodies behind one function type. invoke switches on caseId, casts the
 * argument o and the captured first and second to the types that branch expects, and runs the
 * body. The creator must pass a caseId together with a matching first and second, or the branch
 * fails at its cast. Most branches act for side effects and return Unit. Branches 3, 13 and 17
 * register a lifecycle observer and return a CleanupTask holding the owner and the observer, and
 * branch 16 builds and returns an AuthWebView. Any caseId outside 0 to 19 runs the final else
 * branch.
 */
package ui.lambda

import A0.B_2

import Sd.E_2

import T0.V0_2
import T0.q0_2

import W.g0_2

import android.content.Context
import android.content.Intent
import android.webkit.ValueCallback

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.d0_2
import androidx.lifecycle.q_2

import auth.AuthWebViewLambda

import canvas.CanvasViewModel
import canvas.PixelPosition

import app.core3.CleanupTask

import com.yandex.cloud.video.player.api.model.config.CredentialsKt
import com.yandex.cloud.video.player.api.model.config.DeviceInfoConfigKt
import com.yandex.cloud.video.player.api.model.config.DrmConfigKt
import com.yandex.cloud.video.player.api.model.config.PlayerInitConfig
import com.yandex.cloud.video.player.api.model.config.tracking.TrackingConfigKt

import composables.ListHeaderLambda
import composables.ListItemLambda

import drm.DrmConfigLambda

import effects.EffectObserverLambda

import h0.MutableState

import i1.v_2

import ic.n_2

import items.ContentTypeLambda

import java.util.ArrayList

import listeners.WebViewListener

import listing.ListContentTypeLambda

import media.EditorTarget

import observers.LifecycleObserverLambda

import pages.PageEvent

import remember.RememberScope

import richtext.RichTextEditorViewModel
import richtext.SubmitTextLambda

import ru.yandex.team.app.clean.webview.ui.AuthWebView
import ru.yandex.team.app.clean.webview.ui.YTeamWebView

import app.setup.SetupLambda

import status.StatusReporter

import tasks.WebViewRunnable

import textfield.TextFieldCallbacks
import textfield.ToggleCallbacks

import tray.domain.TrayServiceDomain

import video.PlayerConfigLambda
import video.PlayerLifecycleHandler
import video.PlayerSettings

import webview.WebViewLambda
import auth.webview.WebViewViewModel

import y0.r_2

// One class for several lambdas; caseId picks the body, first and second are the captured values.
class ComposeLambda(val caseId: Int, val first: Any?, val second: Any?) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        when (caseId) {
            0 -> {
                val bool = o as Boolean
                // The Boolean argument goes to the StatusReporter together with the payload of the
                // captured TrayServiceDomain.
                val newValue = second as TrayServiceDomain
                (first as StatusReporter).invoke(bool, newValue.payload)
                return Unit
            }
            1 -> {
                val i = o as Int
                // first.b gets i as both of its first two arguments. The callback in second runs
                // only when n_2.B0 returns non-null, and it receives that result's a.
                val range = n_2.B0((first as d1.g_2).b(i, i, "URL"))
                if (range != null) {
                    val s = range.a
                    (second as (Any?) -> Any?).invoke(s)
                }
                return Unit
            }
            // Ignores o and removes the captured second from the callbacks of first's b.
            2 -> {
                (first as Td.d_2).b.removeCallbacks(second as C3.b_2)
                return Unit
            }
            3 -> {
                val c2 = second as PlayerLifecycleHandler
                val receiver = LifecycleObserverLambda(2, c2)
                val q0 = first as q_2
                // The observer is registered through q0.a, and then both q0 and the observer go
                // into the returned CleanupTask.
                q0.a(receiver)
                return CleanupTask(8, q0, receiver)
            }
            4 -> {
                val config = o as PlayerInitConfig.Builder
                val token = first as String
                // Configures the builder in place. DRM comes from the token, device info and
                // credentials both come from the same PlayerSettings through PlayerConfigLambda
                // modes 1 and 2, and tracking comes from a fixed SetupLambda.
                config.setDrmConfig(DrmConfigKt.DrmConfig(DrmConfigLambda(token, 1)))
                val info = second as PlayerSettings
                config.setDeviceInfoConfig(DeviceInfoConfigKt.DeviceInfoConfig(PlayerConfigLambda(info, 1)))
                config.setTrackingConfig(TrackingConfigKt.TrackingConfig(SetupLambda(29)))
                config.setCredentials(CredentialsKt.Credentials(PlayerConfigLambda(info, 2)))
                return Unit
            }
            5 -> {
                val destination = (second as be.b_2).b
                (first as be.c_2).c(destination)
                return Unit
            }
            6 -> {
                val p1 = o as r_2
                val z = p1.b()
                val  value = second as MutableState<Boolean>
                // The state is written first and then read back, so first receives the value the
                // state now holds.
                value.value = z
                val richTextEditorPopupVendor = value.value
                (first as (Any?) -> Any?).invoke(richTextEditorPopupVendor)
                return Unit
            }
            7 -> {
                // The cast only checks the argument's type, and its value is never used.
                o as g0_2
                y0.i_2.a(first as y0.i_2)
                // The focus call runs only when second is non-null.
                val focusState = second as V0_2?
                if (focusState != null) {
                    (focusState as q0_2).a()
                }
                return Unit
            }
            8 -> {
                val h2 = o as Q.h_2
                // The header is registered through Q.h_2.n before the items are registered through
                // h2.o.
                Q.h_2.n(h2, ListHeaderLambda.instance)
                val i = first as List<*>
                val size = i.size
                val n = ContentTypeLambda(i, 2)
                val lambda = second as (Any?) -> Any?
                val receiver = ListItemLambda(0, i, lambda)
                // h2.o gets the list size as the count, a ContentTypeLambda over the list, and the
                // ListItemLambda wrapped by p0.b_2.
                h2.o(size, null, n, p0.b_2(-632812321,  receiver, true))
                return Unit
            }
            9 -> {
                val offset = B_2.b((o as z0.d_2).a, first as FloatArray)
                // offset packs two Floats: the high 32 bits hold the first coordinate, and the low
                // 32 bits, kept by the mask, hold the second. For example, 0x3F80000040000000
                // gives 1.0 and 2.0, and each then goes through yc.a_2.R.
                val point = yc.a_2.R(Float.fromBits((offset shr 32).toInt()))
                val y1 = yc.a_2.R(Float.fromBits((offset and 4294967295L).toInt()))
                val mutableFlowValueContinuation = (second as CanvasViewModel).position
                val ignoreException = PixelPosition(point, y1)
                mutableFlowValueContinuation.l(null, ignoreException)
                return Unit
            }
            10 -> {
                val h22 = o as Q.h_2
                val i2 = first as ArrayList<*>
                val size2 = i2.size
                val n1 = ListContentTypeLambda(i2, 5)
                val i3 = second as Int?
                val receiver3 = ListItemLambda(1, i2, i3)
                h22.o(size2, null, n1, p0.b_2(-632812321, receiver3, true))
                return Unit
            }
            11 -> {
                // The whole text value goes into the state, while onTextChange receives only its
                // a.b.
                val textValue = o as v_2
                (second as MutableState<Any?>).value = textValue
                ((first as TextFieldCallbacks).onTextChange as (Any?) -> Any?).invoke(textValue.a.b)
                return Unit
            }
            12 -> {
                val bool2 = o as Boolean
                y0.i_2.a(first as y0.i_2)
                val editButtonContent = second as ToggleCallbacks
                // onChange fires only when the toggle callbacks are not suppressed. y0.i_2.a runs
                // in either case.
                if (!editButtonContent.suppressed) {
                    (editButtonContent.onChange as (Any?) -> Any?).invoke(bool2)
                }
                return Unit
            }
            13 -> {
                val module = second as WebViewViewModel
                // Follows the same pattern as case 3 for the WebViewViewModel: an observer in mode
                // 4 is registered on the owner's lifecycle and returned inside a CleanupTask.
                val q03 = LifecycleObserverLambda(4, module)
                val b2 = first as LifecycleOwner
                b2.lifecycle.a(q03)
                return CleanupTask(11, b2, q03)
            }
            14 -> {
                val valueCallback = o as ValueCallback<*>
                // Builds a GET_CONTENT intent for openable content that accepts any MIME type. The
                // ValueCallback is stored on the view model before the intent is handed to
                // second's a.
                val intent = Intent("android.intent.action.GET_CONTENT")
                intent.setType("*/*")
                intent.addCategory("android.intent.category.OPENABLE")
                (first as WebViewViewModel).fileChooserCallback = valueCallback
                (second as e.i_2<Intent>).a(intent)
                return Unit
            }
            15 -> {
                val p3 = o as PageEvent
                val q2 = second as WebViewViewModel
                val webView = first as YTeamWebView
                // The work is posted to the web view's message queue rather than run inline, so it
                // runs later on the thread that handles that view.
                webView.post(WebViewRunnable(q2, webView, p3, 18))
                return Unit
            }
            16 -> {
                val g2 = o as RememberScope
                val context = first as Context
                // Creates the web view and ties its title callback and listener to the view model.
                // It then stores on the scope's viewModel a release lambda that holds both, and
                // returns the view itself.
                val authWebView = AuthWebView(context)
                val callback = WebViewLambda(authWebView, 0)
                val webViewViewModel = second as WebViewViewModel
                webViewViewModel.titleCallback = callback
                val callback2 = WebViewListener(webViewViewModel)
                authWebView.setListener(callback2)
                val b2 = AuthWebViewLambda(2, webViewViewModel, authWebView)
                g2.viewModel.release = b2
                return authWebView
            }
            17 -> {
                val c2 = second as () -> Any?
                val q = EffectObserverLambda(2, c2)
                val lifecycleOwner = first as LifecycleOwner
                lifecycleOwner.lifecycle.a(q)
                return CleanupTask(12, lifecycleOwner, q)
            }
            18 -> {
                val s = o as String
                val richTextEditorViewModel = first as RichTextEditorViewModel
                val scope = d0_2.i(richTextEditorViewModel)
                val target = second as EditorTarget
                // Submission goes through E_2.A, using the scope from d0_2.i and a
                // SubmitTextLambda that carries the view model, the target and the text.
                E_2.A(scope, null, null, SubmitTextLambda(richTextEditorViewModel, target, s, null), 3)
                return Unit
            }
            19 -> {
                // The optional handler in first runs before the required one in second, and both
                // get the same argument.
                val p12 = first as ((Any?) -> Any?)?
                if (p12 != null) {
                    p12.invoke(o)
                }
                (second as (Any?) -> Any?).invoke(o)
                return Unit
            }
            else -> {
                val isScrolled = second as MutableState<Boolean>
                // The state is cleared before remove runs. As a result, remove runs once per
                // change from true to false and not again while the state stays false.
                if (isScrolled.value) {
                    isScrolled.value = false
                    val remove = first as (() -> Any?)?
                    if (remove != null) {
                        remove.invoke()
                    }
                }
                return Unit
            }
        }
    }
}
