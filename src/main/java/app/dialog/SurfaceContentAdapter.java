/*
 * Calls ViewExtensions.DialogSurface with stored arguments when invoked with a composer. All three
 * kind branches make the same call with the same fields, so kind does not change what is drawn.
 * modifierFlags has bit 0 set and is passed through h0.b_2.B, while changedFlags is passed on
 * unchanged as the last argument.
 */
package app.dialog;

import app.core4.ViewExtensions;

import h0.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SurfaceContentAdapter implements Function2 {
    /**
     * Comes from the last constructor argument. The switch tells apart 0, 1 and other values, but
     * all three branches behave the same.
     */
    public final int kind;
    public final boolean flag;
    public final String title;
    public final String message;
    public final Function0 onConfirm;
    /**
     * leading and trailing keep their order in the DialogSurface arguments: leading comes first,
     * trailing second.
     */
    public final DialogAction leading;
    public final DialogAction trailing;
    /**
     * Has bit 0 set before conversion, so 4 becomes 5 and 5 stays 5.
     */
    public final int modifierFlags;
    /**
     * Passed as the final DialogSurface argument without change.
     */
    public final int changedFlags;

    public SurfaceContentAdapter(boolean z, String str, String str2, Function0 function0, DialogAction dialogAction, DialogAction dialogAction2, int i, int i2, int i3) {
        this.kind = i3;
        this.flag = z;
        this.title = str;
        this.message = str2;
        this.onConfirm = function0;
        this.leading = dialogAction;
        this.trailing = dialogAction2;
        this.modifierFlags = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                o_2 composer = (o_2) obj;
                ((Integer) obj2).getClass();
                int i = h0.b_2.B(this.modifierFlags | 1);
                DialogAction dialogAction = this.leading;
                DialogAction dialogAction2 = this.trailing;
                int i2 = this.changedFlags;
                ViewExtensions.DialogSurface(this.flag, this.title, this.message, this.onConfirm, dialogAction, dialogAction2, composer, i, i2);
                return Unit.INSTANCE;
            case 1:
                o_2 composer2 = (o_2) obj;
                ((Integer) obj2).getClass();
                int i3 = h0.b_2.B(this.modifierFlags | 1);
                DialogAction dialogAction3 = this.leading;
                DialogAction dialogAction4 = this.trailing;
                int i4 = this.changedFlags;
                ViewExtensions.DialogSurface(this.flag, this.title, this.message, this.onConfirm, dialogAction3, dialogAction4, composer2, i3, i4);
                return Unit.INSTANCE;
            default:
                o_2 composer3 = (o_2) obj;
                ((Integer) obj2).getClass();
                int i5 = h0.b_2.B(this.modifierFlags | 1);
                DialogAction dialogAction5 = this.leading;
                DialogAction dialogAction6 = this.trailing;
                int i6 = this.changedFlags;
                ViewExtensions.DialogSurface(this.flag, this.title, this.message, this.onConfirm, dialogAction5, dialogAction6, composer3, i5, i6);
                return Unit.INSTANCE;
        }
    }
}
