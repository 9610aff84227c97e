/*
 * Bundles three one-argument callbacks selected by kind, each using the four stored values as its
 * own inputs. Kind 0 reads from a channel into the given ByteBuffer, kind 1 fills a request
 * builder, and any other kind builds and wires a YTeamWebView. The stored fields are cast per
 * branch, so what each holds depends on kind.
 */
package app.callbacks

import android.content.Context
import binders.ObjectBinder
import chrome.WebChromeListener
import clients.ClientListener
import disposal.WebViewRelease
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.job
import redirect.PassportRedirect
import relays.BoundAction
import remember.RememberScope
import repository.ProfileRepositoryImpl
import ru.yandex.team.app.clean.webview.ui.YTeamWebView
import webscreen.ModelCallback
import webscreen.ModelListener
import webscreen.ScrollListener
import webscreen.TouchListener
import webscreen.ViewCallback
import webscreen.WebScreenModel

class WebViewInitializer(
    @JvmField val positionalArguments: Any?,
    @JvmField val typeArguments: Any?,
    @JvmField val valueArguments: Any?,
    @JvmField val function: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val channel = typeArguments as Fe.k
                val callContext = function as CoroutineContext
                val buffer = p1 as ByteBuffer
                // When the read fails and the context's job is being cancelled, its cancellation
                // exception replaces the cause. runCatching yields null when the job is not
                // cancelling or the context has no job, so the original error is kept.
                val read = try {
                    channel.read(buffer)
                } catch (cause: Throwable) {
                    // A cancellation of the call takes the place of the read failure
                    val cancellation = runCatching { callContext.job.getCancellationException() }.getOrNull()
                    val error = cancellation ?: cause
                    // Socket timeouts are wrapped by Db.q0_2.b together with valueArguments; other
                    // errors are thrown unchanged.
                    throw if (error is SocketTimeoutException) Db.q0_2.b(valueArguments as Lb.d_2, error) else error
                }
                (positionalArguments as kotlin.jvm.internal.w_2).a = read
                Unit
            }
            1 -> {
                val builder = p1 as Lb.c_2
                // Ids are joined with commas, so a list of 7 and 9 becomes 7,9.
                N4.h_2.L(builder, "ids", (positionalArguments as List<*>).joinToString(","))
                val repository = typeArguments as ProfileRepositoryImpl
                N4.h_2.L(builder, "os", "Android")
                N4.h_2.L(builder, "version", repository.appInfo.version)
                N4.h_2.L(builder, "dateFrom", ProfileRepositoryImpl.formatDate(valueArguments as de.t_2))
                N4.h_2.L(builder, "dateTo", ProfileRepositoryImpl.formatDate(function as de.t_2))
                Unit
            }
            else -> {
                val scope = p1 as RememberScope
                // This branch creates a new web view on every call, and positionalArguments must
                // be a Context.
                val view = YTeamWebView(positionalArguments as Context)
                val viewAction = ViewCallback(view, 0)
                val model = typeArguments as WebScreenModel
                // The model gets its view callbacks before any listener is attached, so a listener
                // that calls back into the model can already reach the view.
                model.viewAction = viewAction
                model.viewRequest = ViewCallback(view, 1)
                model.viewQuery = ViewCallback(view, 2)
                model.viewUpdate = ObjectBinder(4, view)

                view.setWebViewClientListener(ClientListener(27, model))
                view.setWebChromeClientListener(WebChromeListener(model))
                view.setPassportRedirectListener(PassportRedirect(20, model, view))
                view.setOpenUrlListener(ModelListener(model))
                view.setCloseListener(ModelListener(model))
                view.setUpdateAuthListener(ModelListener(model))
                view.setSetHeaderListener(ModelListener(model))
                view.setShareListener(ModelListener(model))
                view.setInitWebCallListener(ModelListener(model))
                view.setResponseListener(ModelListener(model))
                view.setDownloadListener(ModelListener(model))
                view.setOnOpenFile(BoundAction(14, model, valueArguments as e.i_2))
                view.setOnDrawerOpenedListener(ModelCallback(model, 0))
                view.setReadyToShowListener(ObjectBinder(3, model))
                view.setOnShowErrorScreen(BoundAction(15, view, model))
                view.setOnError(Sd.l_2(2, model))
                view.setOnRefreshData(ModelCallback(model, 1))
                view.setOnScrollChangeListener(ScrollListener(model))
                view.setOnTouchListener(TouchListener(view, function as h0.W_2))

                // Releases the web view when the remembered object is disposed
                val release = WebViewRelease(1, model, view)
                scope.holder.release = release
                // This is called last, once every callback, listener and the release hook are
                // attached.
                model.onWebViewCreated()
                view
            }
        }
    }
}
