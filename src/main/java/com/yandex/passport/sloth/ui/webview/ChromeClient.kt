/*
 * Dispatches WebView chrome callbacks by the constructor's type, casting target to the object that
 * serves that mode. Type 0 handles progress through a SlothWebViewHolder, type 1 opens a system
 * file picker through a SlothWebFragment, and any other type keeps default WebChromeClient
 * behaviour.
 */
package com.yandex.passport.sloth.ui.webview

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.webview.SlothWebFragment

/**
 * target must match type, since a mismatched pair fails with ClassCastException at the cast.
 */
class ChromeClient(val type: Int, val target: Any) : WebChromeClient() {

    override fun onProgressChanged(webView: WebView?, newProgress: Int) {
        when (type) {
            0 -> {
                val self = target as SlothWebViewHolder
                self.controller.ui.webView.canGoBack()
            }
            else -> super.onProgressChanged(webView, newProgress)
        }
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams,
    ): Boolean {
        when (type) {
            1 -> {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                val self = target as SlothWebFragment
                self.filePathCallback = filePathCallback
                self.fileChooserLauncher.launch(intent)
                // Returning true tells WebView that the chooser is handled and the callback will
                // be answered later.
                return true
            }
            else -> return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }
    }
}
