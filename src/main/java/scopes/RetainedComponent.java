package scopes;

import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * The component that outlives configuration changes of an activity (Hilt's retained component).
 */
public interface RetainedComponent extends ActivityRetainedComponent {
}
