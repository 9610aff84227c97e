package app.di3;

import app.webview.AppSeekBar;

import dagger.hilt.internal.GeneratedComponent;

import entrypoints.FragmentEntryPoint;

/**
 * Stores only the parent component; the module and service arguments are accepted but not kept.
 */
public final class ActivityComponent implements FragmentEntryPoint, GeneratedComponent, AppSeekBar {
    public final AppComponent component;

    public ActivityComponent(AppComponent2 appComponent2, ServiceComponent serviceComponent, AppComponent appComponent) {
        this.component = appComponent;
    }
}
