/*
 * Passes an Android dialog dismissal on to a no-argument callback.
 */
package app.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
    /**
     * Both switch branches call onDismiss in the same way. The date picker passes 0 and the time
     * picker passes 1, so this value only records which dialog the listener came from.
     */
    public final int kind;
    public final Function0 onDismiss;

    public DismissCallbackListener(int i, Function0 function0) {
        this.kind = i;
        this.onDismiss = function0;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                this.onDismiss.invoke();
                return;
            default:
                this.onDismiss.invoke();
                return;
        }
    }
}
