package app.di3;

import app.calendar.web.CalendarWebEntryPoint;
import app.webview.WebScreenEntryPoint;
import app.webview.WebViewEntryPoint;

import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Provider;
import dagger.internal.SingleCheck;

/**
 * Screen-scoped bindings, each produced by a SwitchProvider index under component kind 1.
 */
public final class ScreenComponent implements GeneratedComponent, CalendarWebEntryPoint, WebViewEntryPoint, WebScreenEntryPoint {
    public final AppComponent2 module;
    public final ServiceComponent component;
    public final Provider presenterProvider;
    public final Provider routerProvider;
    public final Provider interactorProvider;
    public final Provider repositoryProvider;
    public final Provider viewProvider;

    public ScreenComponent(AppComponent2 appComponent2, ServiceComponent serviceComponent, AppComponent appComponent) {
        this.module = appComponent2;
        this.component = serviceComponent;
        // Each provider is cached once it is first built. Indices 0 to 4 must stay unique and
        // match the cases of SwitchProvider.
        this.presenterProvider = SingleCheck.provider(new SwitchProvider(appComponent2, 0, 1));
        this.routerProvider = SingleCheck.provider(new SwitchProvider(appComponent2, 1, 1));
        this.interactorProvider = SingleCheck.provider(new SwitchProvider(appComponent2, 2, 1));
        this.repositoryProvider = SingleCheck.provider(new SwitchProvider(appComponent2, 3, 1));
        this.viewProvider = SingleCheck.provider(new SwitchProvider(appComponent2, 4, 1));
    }
}
