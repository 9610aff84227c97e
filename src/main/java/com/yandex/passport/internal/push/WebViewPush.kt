package com.yandex.passport.internal.push

/**
 * A push that opens a web page for an account (it carries "webview_url"), with what the
 * notification shows and how the page is to be opened.
 */
data class WebViewPush(
    val protoVersion: Float,
    val pushService: String?,
    val eventName: String?,
    val timestamp: Long,
    val uid: Long,
    val pushId: String?,
    val title: String?,
    val body: String?,
    val subtitle: String?,
    val minAmVersion: String?,
    val isSilent: Boolean,
    val webviewUrl: String,
    val requireWebAuth: Boolean,
    val bodyIncludeCode: String?,
    val trackId: String?,
    val showCodeInNotification: Boolean,
)
