/*
 * Provider that builds one of three objects on each get, chosen by kind, from three other
 * providers whose order matters.
 */
package com.yandex.passport.sloth;

import com.yandex.passport.sloth.command.CommandHandler;
import com.yandex.passport.sloth.command.CommandParser;
import com.yandex.passport.sloth.command.CommandPerformers;
import com.yandex.passport.sloth.ui.CallbackOwner;
import com.yandex.passport.sloth.ui.InteractorRequestHandler;
import com.yandex.passport.sloth.ui.ReportingWishHandler;
import com.yandex.passport.sloth.ui.webview.WebViewDependencies;

import providers.Provider;

public final class SlothFactoryProvider implements Provider {
    /**
     * Fixed at construction; selects what get builds.
     */
    public final int kind;
    public final Provider first;
    public final Provider second;
    public final Provider third;

    public SlothFactoryProvider(Provider first, Provider second, Provider third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object get() {
        // Each call asks all three providers again and builds a new object; the providers must
        // supply the cast types in this order, or a ClassCastException follows.
        switch (kind) {
            case 0: {
                return new ErrorProcessor((AmEventReporter) first.get(), (SlothEventSender) second.get(), (SlothCoroutineScope) third.get());
            }
            case 1: {
                return new CommandHandler((CommandParser) first.get(), (CommandPerformers) second.get(), (AmEventReporter) third.get());
            }
            // Any kind other than 0 or 1, e.g. 2, gives WebViewDependencies.
            default: {
                return new WebViewDependencies((CallbackOwner) first.get(),
                        (ReportingWishHandler) second.get(), (InteractorRequestHandler) third.get());
            }
        }
    }
}
