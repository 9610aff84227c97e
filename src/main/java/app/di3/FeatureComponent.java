/*
 * Hilt service component with two cached providers. Each is a ServiceFactory over the app module
 * and this component, with a last argument of 1, where ServiceComponent passes 0.
 */
package app.di3;

import dagger.hilt.internal.GeneratedComponent;

import features.FeatureEntryPoint;
import features.FeatureSetEntryPoint;

import javax.inject.Provider;
import dagger.internal.SingleCheck;

public final class FeatureComponent implements GeneratedComponent, FeatureEntryPoint, FeatureSetEntryPoint, dagger.hilt.android.components.ServiceComponent {
    public final AppComponent2 module;
    public final Provider eventsFeatureProvider;
    public final Provider ixbedorRepositoryProvider;

    public FeatureComponent(AppComponent2 appComponent2) {
        this.module = appComponent2;
        // Binding 1, wrapped in SingleCheck so that its first result is reused.
        this.eventsFeatureProvider = SingleCheck.provider(new ServiceFactory(appComponent2, this, 1, 1));
        // Binding 0, the stream look-up, is what the stream page's view model reads.
        this.ixbedorRepositoryProvider = SingleCheck.provider(new ServiceFactory(appComponent2, this, 0, 1));
    }
}
