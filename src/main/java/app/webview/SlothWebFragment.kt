/*
 * Shows a web page in a bottom sheet stretched to nearly full screen height, driven by the shared
 * screen model. On creation it pushes its arguments onto the model's sheet stack and starts the
 * auth load, unless the same arguments are already on top. Once the view exists, web view
 * callbacks go to the model, and the model's flows drive page loads, scripts, reloads, spinner,
 * error view and dismissal. Page file requests go through an activity result launcher.
 */
package app.webview

import android.annotation.SuppressLint
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import app.R
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import io.appmetrica.analytics.MviTimestamp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@AndroidEntryPoint
class SlothWebFragment : BottomSheetDialogFragment(R.layout.sloth) {
    /**
     * Read once on first use; the non-null assertion throws if the fragment has no parcelable
     * under the BottomSheetArgs tag.
     */
    private val args: BottomSheetArgs by lazy {
        arguments?.getParcelable(BottomSheetArgs.TAG)!!
    }
    /**
     * requireView throws before the view exists, so the binding is usable only from onViewCreated
     * on.
     */
    private val binding: SlothBinding by lazy { SlothBinding.bind(requireView()) }
    private val viewModel: WebServiceScreen by viewModels()

    /** The sheet's model comes from the activity's Hilt factory (the view-model table), as in a Hilt fragment. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
    /**
     * True from launching the file chooser until its result arrives.
     */
    private var isFileChooserOpened = false
    /**
     * Holds at most one pending page file request, answered by the result or replaced by a newer
     * request.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Receives the result of the file chooser intent launched by the chrome client below.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        isFileChooserOpened = false
        // parseResult turns the result code and data into the URI array; clearing afterwards keeps
        // a second result from reaching the answered request.
        filePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data))
        filePathCallback = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val topLevelDestinations = viewModel.bottomSheetStack.stack
        when {
            // If these arguments are already on top of the stack, only a same-URL event is sent,
            // so the stack, model args and page load stay as they are; trySend does not suspend.
            topLevelDestinations.isNotEmpty() && topLevelDestinations.peek() == args -> viewModel.sameUrlEvents.trySend(Unit)
            else -> {
                // New arguments are pushed and copied into the model before the auth URL load
                // starts.
                topLevelDestinations.push(args)
                viewModel.shownAsSheet = true
                viewModel.args = Args(args.url, args.claim)
                viewModel.reporter.onCreate(viewModel, null, MviTimestamp.now(), null)
                viewModel.loadAuthUrl()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.reporter.onDestroy(viewModel)
    }

    override fun onStart() {
        super.onStart()
        viewModel.reporter.onStart(viewModel, MviTimestamp.now())
    }

    override fun onStop() {
        super.onStop()
        viewModel.reporter.onStop(viewModel)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The keyboard's bottom inset becomes bottom padding of the dialog content so inputs stay
        // above it; dialog and window must already exist here.
        val contentView = dialog!!.window!!.decorView.findViewById<View>(android.R.id.content)
        ViewCompat.setOnApplyWindowInsetsListener(contentView) { v, insets ->
            v.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
            insets
        }

        // Stretch the sheet to 95% of the screen height
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
            val height = (Resources.getSystem().displayMetrics.heightPixels * 0.95).roundToInt()
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = 3
            behavior.peekHeight = height
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = height
            bottomSheet.layoutParams = layoutParams
            bottomSheet.minimumHeight = height
        }

        binding.composeSpinner.setContent { previewInstance() }
        // Keeps the sheet from taking over the web page's scroll gestures
        binding.webView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) v.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
        // Uses the web view's URL at the moment the redirect fires.
        binding.webView.setPassportRedirectListener { viewModel.loadWithPassport(binding.webView.url.toString()) }
        binding.webView.setEstimateCompleteListener { viewModel.onEstimateComplete() }
        binding.webView.setUpdateAuthListener { token -> viewModel.updateAuthToken(token) }
        binding.webView.setWebViewClientListener(object : ViewEventListener {
            override fun onAuthGuard(url: String) = viewModel.loadWithPassport(url)
            override fun onExternalUrl(url: String) = viewModel.handleExternalUri(url.toUri())
            override fun onPageLoading() = viewModel.onPageLoading()
            override fun onPageLoaded() = viewModel.onPageFinished()
        })
        binding.webView.setWebChromeClient(SlothWebChromeClient())
        // Tapping the error view retries the auth URL load.
        binding.errorView.setOnClickListener { viewModel.loadAuthUrl() }
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent { SlothHeader(onClose = { dismiss() }) }
        binding.closeButton.setOnClickListener { dismiss() }

        collectOnView(viewModel.loadUrlEvents) { url -> binding.webView.loadUrl(url) }
        collectOnView(viewModel.isLoading) { isLoading -> binding.composeSpinner.isVisible = isLoading }
        collectOnView(viewModel.openUrlEvents) { url -> binding.webView.loadUrl(url) }
        collectOnView(viewModel.isErrorVisible) { isVisible -> binding.errorView.isVisible = isVisible }
        collectOnView(viewModel.scriptEvents) { js -> binding.webView.evaluateJavascript(js, null) }
        collectOnView(viewModel.closeEvents) { dismiss() }
        collectOnView(viewModel.reloadEvents) { binding.webView.reload() }
    }

    /**
     * Collection runs only while the view is at least STARTED, restarts on each start and ends
     * with the view lifecycle.
     */
    private inline fun <T> collectOnView(flow: Flow<T>, crossinline action: suspend (T) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { action(it) }
            }
        }
    }

    private inner class SlothWebChromeClient : WebChromeClient() {
        override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
            // Without params or an intent the request is declined with false and its callback is
            // not kept.
            val intent = fileChooserParams?.createIntent() ?: return false
            // A still-pending earlier request gets null before the new callback replaces it.
            this@SlothWebFragment.filePathCallback?.onReceiveValue(null)
            this@SlothWebFragment.filePathCallback = filePathCallback
            isFileChooserOpened = true
            loginLauncher.launch(intent)
            return true
        }
    }
}
