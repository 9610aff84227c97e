package app.calendar.web

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import app.analytics.logEmptyCalendarStaticFile
import app.debug.DebugLog

import io.ktor.http.HttpStatusCode

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

import kotlinx.coroutines.runBlocking

import okhttp3.Request

import tasks.ViewTask

import tracking.AnalyticsError
import tracking.Platform

/**
 * The calendar web view's page client: kind 0 of the merged WebViewClientDispatcher. It serves
 * the calendar page built from the cached (or bundled) manifest and the resource files, proxies avatar calls with the OAuth token and keeps the user
 * inside the calendar on a passport redirect.
 */
class CalendarPageClient(
    val kind: Int,
    var target: Any?,
) : WebViewClient() {

    /**
     * Only kind 0 intercepts. It serves calendar pages built from a manifest, local resource files
     * and proxied avatar calls, and returns null or the default response for everything else.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        return when (kind) {
            0 -> {
                val cal = target as CalendarWebView
                val authSessionManager = cal.authRepository
                val tabIndex = cal.tabIndex
                val isAuth = authSessionManager.hasFixedUid()
                if (!isAuth) {
                    // The unauthorized signal is emitted for every intercepted request while no
                    // fixed uid is present, so collectors may see it many times per page.
                    cal.calendarRepository.refreshTrigger.trySend(Unit)
                }
                // This task is posted to the view's thread because this callback runs off the main
                // thread.
                cal.post(ViewTask(1, cal))
                try {
                    val url = request.url.toString()
                    val calendarUrl = CalendarWebView.calendarUrlOf(cal).baseUrl
                    // Calendar pages are built from the cached or bundled manifest.
                    if (url.startsWith(calendarUrl) &&
                        !url.startsWith("$calendarUrl/api/") &&
                        !url.startsWith("$calendarUrl/favicon/")
                    ) {
                        val cached = cal.calendarResourceRepository.loadCachedManifest()
                        val bundled = cal.calendarResourceRepository.readManifestFromAssets()
                        // These !! casts and the token lookup throw when no account is selected,
                        // and the outer catch then falls back to default loading.
                        val selected = runBlocking { cal.passportApi.getCurrentAccount() }.getOrThrow()!!
                        val uid = selected.uid
                        val webToken = runBlocking { cal.passportApi.getToken(uid) }.getOrThrow().value
                        // A page built from the cached manifest can refer to files that are gone.
                        // In that case the cache-miss handler runs and the page is rebuilt from
                        // the bundled manifest.
                        return try {
                            cal.calendarResourceRepository.buildCalendarPage(
                                cached ?: bundled,
                                webToken,
                                selected,
                                !isAuth,
                                tabIndex == 0,
                            )
                        } catch (e: FileNotFoundException) {
                            // runBlocking holds this WebView worker thread until the handler
                            // finishes, so the rebuilt page is not served before it completes.
                            runBlocking { onCachedPageMissing(cal) }
                            cal.calendarResourceRepository.buildCalendarPage(
                                bundled,
                                webToken,
                                selected,
                                !isAuth,
                                tabIndex == 0,
                            )
                        }
                    }
                    // Only the last path segment names the file, so "/a/b/app.js" and "/c/app.js"
                    // both map to resources/app.js.
                    val resourceName = request.url?.lastPathSegment ?: return null
                    val resFile = File(cal.calendarResourceRepository.getResourcesDir(), resourceName)
                    // A file is served only when it exists and is non-empty. The wildcard CORS
                    // header lets pages from other origins read it.
                    if (!resourceName.contains('/') && resFile.exists() && resFile.isFile && resFile.length() > 0L) {
                        DebugLog.log("Loading url from RESOURCES: $url")
                        val mime = CalendarWebView.mimeTypeOf(cal, "/$resourceName")
                        return WebResourceResponse(
                            mime, "utf-8", HttpStatusCode.OK.value, "OK",
                            mapOf("Access-Control-Allow-Origin" to "*"),
                            FileInputStream(resFile),
                        )
                    }
                    DebugLog.log("Loading url from NETWORK: $url")
                    // An empty resource file means the cached resources are broken: reset and resync them.
                    if (resFile.exists() && resFile.isFile && resFile.length() == 0L) {
                        cal.analyticsService.logEmptyCalendarStaticFile()
                        val repository = cal.calendarResourceRepository
                        val cachedManifest = repository.loadCachedManifest()
                        if (cachedManifest != null) {
                            // Setting the cached version to "0" makes it look older than any real
                            // manifest, so the next sync downloads all resources again.
                            cachedManifest.appDescription.appVersion = "0"
                            repository.saveManifest(cachedManifest)
                        }
                        cal.calendarResourceRepository.scheduleResourceSync()
                    }
                    // Avatar requests are proxied with the OAuth token attached.
                    if (url.startsWith("https://center.corp.example/api/v1/user/") ||
                        url.startsWith("https://center.corp.example/user/avatar/")
                    ) {
                        try {
                            val cred = runBlocking { cal.passportApi.getCurrentAccount() }.getOrThrow()!!
                            val owner = cred.uid
                            val wt = runBlocking { cal.passportApi.getToken(owner) }.getOrThrow().value
                            val httpReq = Request.Builder().apply {
                                url(url)
                                addHeader("Authorization", "OAuth $wt")
                            }.build()
                            val resp = cal.httpClient.newCall(httpReq).execute()
                            // The content-encoding header is passed as the response charset, with
                            // "utf-8" used when it is absent. The mime type is left null.
                            val ctype = resp.headers["content-encoding"] ?: "utf-8"
                            // The body stream is handed to WebView unclosed, and WebView reads it
                            // after this method returns.
                            return WebResourceResponse(null, ctype, resp.body?.source()?.inputStream())
                        } catch (e: IOException) {
                            e.printStackTrace()
                            cal.analyticsService.reportEvent(
                                "proxy_avatar_error", "calendar", AnalyticsError(e),
                                "Ошибка проксрование Аватарка для старого Календаря (к запросу доклеиваем токен)",
                                setOf(Platform.ANDROID),
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Any failure falls back to the default loading below.
                }
                // This runs after any caught failure or a non-matching URL, and also when no local
                // file exists.
                super.shouldInterceptRequest(view, request)
            }

            else -> super.shouldInterceptRequest(view, request)
        }
    }

    override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {
        when (kind) {
            0 -> {
                val cal = target as CalendarWebView
                // Wrapping fetch forces credentials 'omit' on every page request, so WebView
                // cookies are never sent by fetch calls even when the page sets credentials
                // itself.
                cal.evaluateJavascript("""
            var oldFetch = window.fetch;
            window.fetch = function(input, options) {
                return oldFetch(input, { ...options, credentials: 'omit' });
            }
        """.trimIndent(), null)

                // The same dark-mode script runs at page start, on commit-visible and at finish.
                // An early run can miss document.body, so later runs reapply it. Each run adds
                // another style element.
                if (cal.isTabView) {
                    cal.evaluateJavascript("""
                if (!document.getElementById('new-calendar-form') && window.matchMedia && window.matchMedia('(prefers-color-scheme: dark)').matches) {
                    document.body.style.filter = 'invert(1) hue-rotate(180deg) brightness(1.1) contrast(0.8) saturate(1.3)';

                    const styleEl = document.createElement("style");
                    document.head.appendChild(styleEl);

                    const styleSheet = styleEl.sheet;
                    styleSheet.insertRule(
                        'div[class^="Avatar__bg"] { filter: invert(1) hue-rotate(180deg) contrast(1.2) saturate(0.8) }',
                        styleSheet.cssRules.length,
                    );
                    styleSheet.insertRule(
                        'a[class^="TouchGridNewEvent__wrap"] { filter: brightness(0.4) saturate(2.5); }',
                        styleSheet.cssRules.length,
                    );
                }
            """.trimIndent(), null)
                }
                super.onPageStarted(view, url, bitmap)
            }
            else -> super.onPageStarted(view, url, bitmap)
        }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        when (kind) {
            0 -> {
                val cal = target as CalendarWebView
                if (cal.isTabView) {
                    cal.evaluateJavascript("""
                if (!document.getElementById('new-calendar-form') && window.matchMedia && window.matchMedia('(prefers-color-scheme: dark)').matches) {
                    document.body.style.filter = 'invert(1) hue-rotate(180deg) brightness(1.1) contrast(0.8) saturate(1.3)';

                    const styleEl = document.createElement("style");
                    document.head.appendChild(styleEl);

                    const styleSheet = styleEl.sheet;
                    styleSheet.insertRule(
                        'div[class^="Avatar__bg"] { filter: invert(1) hue-rotate(180deg) contrast(1.2) saturate(0.8) }',
                        styleSheet.cssRules.length,
                    );
                    styleSheet.insertRule(
                        'a[class^="TouchGridNewEvent__wrap"] { filter: brightness(0.4) saturate(2.5); }',
                        styleSheet.cssRules.length,
                    );
                }
            """.trimIndent(), null)
                }

                super.onPageFinished(view, url)
            }
            else -> super.onPageFinished(view, url)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return when (kind) {
            0 -> {
                val calendarUrl = request?.url.toString()
                // A redirect to passport auth reloads the calendar instead of navigating, which
                // keeps the user inside the calendar page.
                if (calendarUrl.startsWith("https://passport.corp.example/passport?mode=auth")) {
                    CalendarWebView.loadCalendarUrl(target as CalendarWebView)
                } else if (view == null || request == null || (view.url == request.url.toString())) {
                    return super.shouldOverrideUrlLoading(view, request)
                } else {
                    // Any other link opens as the app's deep link (OpenDeeplinkContinuation).
                    CalendarWebView.openDeeplinkOf(target as CalendarWebView, request.url)
                }
                true
            }

            else -> {
                super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    override fun onPageCommitVisible(view: WebView, url: String) {
        when (kind) {
            0 -> {
                val cal = target as CalendarWebView

                if (cal.isTabView) {
                    cal.evaluateJavascript("""
                if (!document.getElementById('new-calendar-form') && window.matchMedia && window.matchMedia('(prefers-color-scheme: dark)').matches) {
                    document.body.style.filter = 'invert(1) hue-rotate(180deg) brightness(1.1) contrast(0.8) saturate(1.3)';

                    const styleEl = document.createElement("style");
                    document.head.appendChild(styleEl);

                    const styleSheet = styleEl.sheet;
                    styleSheet.insertRule(
                        'div[class^="Avatar__bg"] { filter: invert(1) hue-rotate(180deg) contrast(1.2) saturate(0.8) }',
                        styleSheet.cssRules.length,
                    );
                    styleSheet.insertRule(
                        'a[class^="TouchGridNewEvent__wrap"] { filter: brightness(0.4) saturate(2.5); }',
                        styleSheet.cssRules.length,
                    );
                }
            """.trimIndent(), null)
                }

                super.onPageCommitVisible(view, url)
            }

            else -> super.onPageCommitVisible(view, url)
        }
    }

}
