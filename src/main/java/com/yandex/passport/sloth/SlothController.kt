/*
 * Holds the collaborators of one sloth session. start rebinds the shared coroutine scope to the
 * caller's context, reports the chosen variant and asks for its initial URL. close cancels that
 * scope.
 */
package com.yandex.passport.sloth

import com.yandex.passport.common.Disposable
import com.yandex.passport.sloth.command.CommandHandler
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.ui.SlothFailHandler
import com.yandex.passport.sloth.url.InitialUrlProvider
import com.yandex.passport.sloth.url.PreloadUrls
import com.yandex.passport.sloth.url.UrlDependencies
import reporting.AmEvent
import kotlin.coroutines.CoroutineContext

internal class SlothController(
    val params: SlothParams,
    val commandInterpreter: CommandHandler,
    val eventSender: SlothEventSender,
    val urlProcessor: UrlDependencies,
    val coroutineScope: SlothCoroutineScope,
    val initialUrlProvider: InitialUrlProvider,
    val uiEventProcessor: SlothFailHandler,
    val bundleCache: PreloadUrls,
    val reporter: AmEventReporter
) : Disposable {

    /**
     * Receives this controller during construction, after all the constructor properties are
     * already set.
     */
    val actionHandler = SlothActionHandler(this)

    suspend fun start(ctx: CoroutineContext) {
        // Reset comes first, so the old job is cancelled and coroutines launched on the scope
        // afterwards become children of ctx's job.
        coroutineScope.reset(ctx)
        val variant = params.variant
        reporter.report(AmEvent(12, mapOf("variant" to variant.toString())))
        initialUrlProvider.provide(variant)
    }

    override fun close() {
        coroutineScope.close()
    }
}
