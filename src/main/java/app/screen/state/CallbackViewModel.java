/*
 * ViewModel that holds a value slot and runs an optional callback when the ViewModel is cleared.
 */
package app.screen.state;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;

public final class CallbackViewModel extends ViewModel {
    /**
     * A marker meaning value has not been set, kept separate from null; compare against it by
     * identity.
     */
    public static final Object UNSET = new Object();
    public Function0 clearCallback;
    public Object value = UNSET;

    @Override
    public final void onCleared() {
        Function0 function0 = this.clearCallback;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
