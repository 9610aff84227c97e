/*
 * Fragment-level Hilt component that keeps only its AppComponent argument and answers the
 * view-model factory lookup by delegating to it; the other two constructor arguments are dropped.
 */
package app.di3;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint;

public final class ActivityComponent implements FragmentEntryPoint, GeneratedComponent, FragmentComponent {
    public final AppComponent component;

    public ActivityComponent(AppComponent2 appComponent2, ServiceComponent serviceComponent, AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Returns the activity component's cached factory, so every fragment under that activity
        // gets the same object.
        return this.component.getHiltInternalFactoryFactory();
    }
}
