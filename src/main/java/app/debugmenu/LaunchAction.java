/*
 * Starts work for NotificationsViewModel on each invoke, passing the stored key and flag to a new
 * NotificationChannelCoroutine.
 */
package app.debugmenu;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

// Launches a NotificationChannelCoroutine for the key and flag on the view
// model's scope.
public final class LaunchAction implements Function0 {

    public final NotificationsViewModel owner;
    public final String key;
    public final boolean flag;

    public LaunchAction(NotificationsViewModel owner, String key, boolean flag) {
        this.owner = owner;
        this.key = key;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        String channelId = this.key;
        NotificationsViewModel vm = this.owner;
        // viewModelScope is cancelled when the view model is cleared.
        CoroutineScope scope = ViewModelKt.getViewModelScope(vm);
        boolean startImmediately = this.flag;
        // A new coroutine object is made per invoke, so repeated invokes never share one work
        // object.
        NotificationChannelCoroutine work = new NotificationChannelCoroutine(vm, channelId, startImmediately);
        Sd.E_2.A(scope, null, null, work, 3);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
