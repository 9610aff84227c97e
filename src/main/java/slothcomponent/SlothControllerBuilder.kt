/*
 * Assembles the sloth web controller in two steps. Chained setters collect the params, perform
 * configuration and dependencies, and build checks that all three are set and fixes them in a
 * Component. Each create call on that Component then builds a fresh object graph. Inside create,
 * the reporter is made first and the event sender right after, because the scope, the processors,
 * the fail handler and every command performer take one or both of them.
 */
package slothcomponent

import com.yandex.passport.internal.network.backend.requests.BackendFunctions
import com.yandex.passport.sloth.AmEventReporter
import com.yandex.passport.sloth.ErrorProcessor
import com.yandex.passport.sloth.FinishProcessor
import com.yandex.passport.sloth.SlothController
import com.yandex.passport.sloth.SlothCoroutineScope
import com.yandex.passport.sloth.SlothEventSender
import com.yandex.passport.sloth.SlothLazyHolder
import com.yandex.passport.sloth.command.CommandHandler
import com.yandex.passport.sloth.command.CommandParser
import com.yandex.passport.sloth.command.CommandPerformers
import com.yandex.passport.sloth.command.performers.BooleanEventPerformer
import com.yandex.passport.sloth.command.performers.ClosePerformer
import com.yandex.passport.sloth.command.performers.ContextPerformer
import com.yandex.passport.sloth.command.performers.DataEventPerformer
import com.yandex.passport.sloth.command.performers.LoginPerformer
import com.yandex.passport.sloth.command.performers.PagePerformer
import com.yandex.passport.sloth.command.performers.PayloadEventPerformer
import com.yandex.passport.sloth.command.performers.RedirectPerformer
import com.yandex.passport.sloth.command.performers.ResetPerformer
import com.yandex.passport.sloth.command.performers.ScreenPerformer
import com.yandex.passport.sloth.command.performers.SimpleEventPerformer
import com.yandex.passport.sloth.command.performers.SocialAuthPerformer
import com.yandex.passport.sloth.command.performers.StateMapper
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.SlothDependencies
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration
import com.yandex.passport.sloth.ui.SlothFailHandler
import com.yandex.passport.sloth.url.InitialUrlProvider
import com.yandex.passport.sloth.url.PreloadUrls
import com.yandex.passport.sloth.url.UrlChecker
import com.yandex.passport.sloth.url.UrlDependencies

/**
 * The web engine's component builder: takes a session's params, the host's command performers and
 * the host's dependencies, and [build] gives the component whose [Component.create] wires a new
 * [SlothController] (one reporter, event sender and coroutine scope shared by all its parts).
 */
internal class SlothControllerBuilder {
    /**
     * Each part stays null until its setter runs, and build throws IllegalStateException with the
     * matching message if one is still null.
     */
    private var params: SlothParams? = null
    private var performConfiguration: SlothPerformConfiguration? = null
    private var dependencies: SlothDependencies? = null

    /**
     * Each setter returns the builder through apply, so calls chain. Calling a setter twice keeps
     * the later value.
     */
    fun setParams(params: SlothParams) = apply { this.params = params }

    fun setPerformConfiguration(configuration: SlothPerformConfiguration) = apply { performConfiguration = configuration }

    fun setDependencies(dependencies: SlothDependencies) = apply { this.dependencies = dependencies }

    /** Fails when one of the three parts was not set. */
    fun build(): Component = Component(
        checkNotNull(params) { "SlothParams must be set" },
        checkNotNull(performConfiguration) { "SlothPerformConfiguration must be set" },
        checkNotNull(dependencies) { "SlothDependencies must be set" },
    )

    /**
     * Holds the three checked parts. create may be called repeatedly, and each call returns a
     * separate controller with its own new reporter, sender and scope.
     */
    class Component internal constructor(
        private val params: SlothParams,
        private val performConfiguration: SlothPerformConfiguration,
        private val dependencies: SlothDependencies,
    ) {
        // The dependency fields are nullable and checked here, not in build. A missing report
        // delegate, dispatchers, base URL provider, URL checker, EULA check, auth delegate,
        // application context or URL provider therefore throws IllegalStateException at create
        // time.
        internal fun create(): SlothController {
            // Built first because the event sender, the scope, the processors, the fail handler
            // and the command handler all receive it.
            val reporter = AmEventReporter(checkNotNull(dependencies.reportDelegate))
            val eventSender = SlothEventSender(reporter)
            val coroutineScope = SlothCoroutineScope(checkNotNull(dependencies.coroutineDispatchers), reporter)
            // Checked once and shared by the URL dependencies and the initial URL provider.
            val baseUrlProvider = checkNotNull(dependencies.baseUrlProvider)
            val errorProcessor = ErrorProcessor(reporter, eventSender, coroutineScope)
            // The same fail handler goes to the initial URL provider and to the controller itself.
            val failHandler = SlothFailHandler(reporter, eventSender, params)
            // As the engine's service factory builds it: the host's checker, the backend's functions and the EULA check.
            val urlChecker = UrlChecker(
                checkNotNull(dependencies.externalUrlChecker), BackendFunctions(7), checkNotNull(dependencies.isEulaUrl)
            )
            // Gets a new SlothLazyHolder per create call, so controllers do not share one.
            val finishProcessor = FinishProcessor(
                params, checkNotNull(dependencies.authDelegate), SlothLazyHolder(), reporter, eventSender, coroutineScope
            )
            // Every performer sends through the one eventSender. ContextPerformer also needs the
            // application context, and PayloadEventPerformer needs the params.
            val performers = CommandPerformers(
                params,
                performConfiguration,
                StateMapper(),
                ResetPerformer(eventSender),
                LoginPerformer(eventSender),
                RedirectPerformer(eventSender),
                SimpleEventPerformer(eventSender),
                SocialAuthPerformer(eventSender),
                ClosePerformer(eventSender),
                PagePerformer(eventSender),
                ContextPerformer(checkNotNull(dependencies.applicationContext), eventSender),
                ScreenPerformer(eventSender),
                DataEventPerformer(eventSender),
                PayloadEventPerformer(eventSender, params),
                BooleanEventPerformer(eventSender),
            )
            // Arguments are positional and must follow SlothController's constructor order. The
            // command handler pairs a new CommandParser with the performers and the shared
            // reporter.
            return SlothController(
                params,
                CommandHandler(CommandParser(), performers, reporter),
                eventSender,
                UrlDependencies(
                    params, baseUrlProvider, urlChecker, finishProcessor, errorProcessor, reporter
                ),
                coroutineScope,
                InitialUrlProvider(params, baseUrlProvider, checkNotNull(dependencies.urlProvider), failHandler),
                failHandler,
                PreloadUrls(params),
                reporter,
            )
        }
    }
}
